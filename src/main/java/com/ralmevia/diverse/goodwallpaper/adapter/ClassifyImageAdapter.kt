/*
 * Binds each WallpaperInfo to a card. It sets the card background from avg_color, shows a coin
 * badge only for items whose category is not "Free", loads the image as a Bitmap through Glide
 * into a custom target, and passes card clicks to the given listener. The image view's tag holds
 * the URL being loaded, so a late result for a recycled view is dropped.
 */
package com.ralmevia.diverse.goodwallpaper.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvenor.ext.throttleClicks
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ItemClassifyImageBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible

import listener.OnItemClickListener

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

class ClassifyImageAdapter(val onItemClickListener: OnItemClickListener) : BaseListAdapter<WallpaperInfo, ItemClassifyImageBinding>(R.layout.item_classify_image) {

    override fun convert(holder: BaseDataBindingHolder<ItemClassifyImageBinding>, item: WallpaperInfo) {
        holder.dataBinding?.let {
            // Color.parseColor throws IllegalArgumentException when avg_color is not a colour
            // string it can parse, such as "#RRGGBB".
            it.root.setCardBackgroundColor(Color.parseColor(item.avg_color))
            // Clears the recycled view's old bitmap before the new load finishes.
            it.ivBody.setImageResource(com.selvenor.R.color.translate)
            // Read back in onResourceReady to check the view still belongs to this URL.
            it.ivBody.tag = item.url
            if (item.category=="Free"){
                it.rlPlus.makeGone()
            }else{
                it.rlPlus.makeVisible()
                it.tvCoinNumber.text=item.getCoinNumber.toString()
            }
            // With the application context, the request follows the application lifecycle rather
            // than an activity's.
            Glide.with(context.applicationContext).asBitmap()
            .load(item.url)
                .apply(RequestOptions().dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The view may have been recycled for another item meanwhile
                        if (it.ivBody.tag == item.url) {
                            it.ivBody.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
            // The position is looked up when the click happens, so it reflects the current list;
            // getItemPosition gives -1 if the item is no longer present.
            it.root.throttleClicks { _ ->
                onItemClickListener.onItemClick(it.ivBody,getItemPosition(item))
            }
        }
    }

    /**
     * The id comes from the item's own id, so it stays the same when items move.
     */
    override fun getItemId(position: Int): Long {
        return this.getItem(position).id.toLong()
    }
}

package com.ralmevia.diverse.goodwallpaper.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

import b0.f_2

import com.bumptech.glide.b
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selvenor.ext.throttleClicks
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ItemClassifyImageBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible

import listener.OnItemClickListener

import c0.g_2

import d0.d_2

class ClassifyImageAdapter(val onItemClickListener: OnItemClickListener) : BaseListAdapter<WallpaperInfo, ItemClassifyImageBinding>(R.layout.item_classify_image) {

    override fun convert(holder: BaseDataBindingHolder<ItemClassifyImageBinding>, item: WallpaperInfo) {
        holder.dataBinding?.let {
            // Fills the card with the average color while the image loads; parseColor throws on an
            // unparsable avg_color.
            it.cardRoot.setCardBackgroundColor(Color.parseColor(item.avg_color))
            // Clears the recycled row's previous bitmap so it doesn't show before the new one
            // arrives.
            it.ivBody.setImageResource(com.selvenor.R.color.translate)
            // Only the "Free" category hides the coin badge; any other value shows the coin count.
            if (item.category=="Free"){
                it.rlPlus.makeGone()
            }else{
                it.rlPlus.makeVisible()
                it.tvCoinNumber.text=item.getCoinNumber.toString()
            }
            b.u(context.applicationContext).b()
            .C0(item.url)
                .a(f_2().g().c())
                .v0(object : g_2<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: d_2?) {
                        it.ivBody.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                })
            // Looks up the position when tapped, not when bound, so it stays correct after list
            // changes.
            it.cardRoot.throttleClicks { _ ->
                onItemClickListener.onItemClick(it.ivBody,getItemPosition(item))
            }
        }
    }

    /**
     * The wallpaper id becomes the item id, so ids should be unique within the list.
     */
    override fun getItemId(position: Int): Long {
        return this.getItem(position).id.toLong()
    }
}

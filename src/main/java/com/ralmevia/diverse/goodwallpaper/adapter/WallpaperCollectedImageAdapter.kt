/*
 * Binds collected wallpapers into a grid of portrait cards and opens the detail screen when a card
 * is tapped. Each bind sizes the card, paints it with the wallpaper's average colour, blanks the
 * image and tags it with the URL. It then loads the bitmap asynchronously, and the tag check lets
 * a late result land only on a view still tagged with that URL. A tap records the position and
 * hands CustomImageActivity a WallpaperInfo built from the collected entry.
 */
package com.ralmevia.diverse.goodwallpaper.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.AdaptScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ItemWallpaperImageBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.toAllLong
import com.bumptech.glide.request.transition.Transition

class WallpaperCollectedImageAdapter(val activity: FragmentActivity) :
    BaseListAdapter<WallpaperCollectedInfo, ItemWallpaperImageBinding>(R.layout.item_wallpaper_image) {

    var clickPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemWallpaperImageBinding>,
        item: WallpaperCollectedInfo
    ) {

        holder.dataBinding?.apply {

            val layoutParams = cardRoot.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = AdaptScreenUtils.pt2Px(164.0f)
            // Keeps a 9:16 portrait ratio and truncates the result; a width of 492 px gives
            // 874.67, stored as 874.
            layoutParams.height = (layoutParams.width * (16f / 9f)).toInt()
            cardRoot.layoutParams = layoutParams
            // Color.parseColor throws IllegalArgumentException when avg_color is not a parseable
            // colour string.
            cardRoot.setCardBackgroundColor(Color.parseColor(item.avg_color))
            // Blanks the image first so a recycled card does not show the previous wallpaper while
            // the new one loads.
            ivBody.setImageResource(com.selvenor.R.color.translate)
            ivCollected.makeVisible()
            // Must be set before the load starts, because the callback compares the tag with
            // item.url.
            ivBody.tag = item.url
            Glide.with(context.applicationContext).asBitmap().load(item.url)
                .apply(RequestOptions().dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The view may have been recycled for another item meanwhile
                        if (ivBody.tag == item.url) {
                            ivBody.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                })

            cardRoot.throttleClicks {
                // The position is looked up at tap time rather than bind time, so it reflects the
                // item's current place in the list.
                clickPosition = getItemPosition(item)
                val info = WallpaperInfo()
                // A null id becomes an empty string in the copy.
                info.id = item.id?:""
                info.url = item.url
                info.alt = item.alt
                info.img_id = item.img_id
                info.avg_color = item.avg_color
                info.category = item.category
                Internals.internalStartActivity(
                    context, CustomImageActivity::class.java,
                    arrayOf("info" to info))
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toAllLong()
    }

}

/*
 * Binds downloaded wallpapers into a grid of portrait cards, marks paid ones with a badge, and
 * opens the detail screen on tap. Each bind sizes and colours the card, blanks the image, tags it
 * with the URL and starts an asynchronous bitmap load. The result is applied only if the tag still
 * matches. The badge is hidden only when category is exactly "Free". A tap copies the entry into a
 * WallpaperInfo and launches CustomImageActivity with it.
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
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.toAllLong
import com.bumptech.glide.request.transition.Transition

class WallpaperDownloadImageAdapter(val activity: FragmentActivity) :
    BaseListAdapter<WallpaperDownloadInfo, ItemWallpaperImageBinding>(R.layout.item_wallpaper_image) {

    var clickPosition = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemWallpaperImageBinding>,
        item: WallpaperDownloadInfo
    ) {

        holder.dataBinding?.apply {

            val layoutParams = cardRoot.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = AdaptScreenUtils.pt2Px(164.0f)
            // Keeps a 9:16 portrait ratio, truncated; a width of 328 px gives 583.11, stored as
            // 583.
            layoutParams.height = (layoutParams.width * (16f / 9f)).toInt()
            cardRoot.layoutParams = layoutParams
            cardRoot.setCardBackgroundColor(Color.parseColor(item.avg_color))
            // Blanks the image so a recycled card does not keep showing the previous wallpaper
            // during loading.
            ivBody.setImageResource(com.selvenor.R.color.translate)

            ivBody.tag = item.url
            // Exact, case-sensitive match, so "free" or a null category leaves the badge visible.
            if (item.category == "Free") {
                rlPlus.makeGone()
            } else {
                rlPlus.makeVisible()
            }


            Glide.with(context.applicationContext).asBitmap().load(item.url)
                .apply(RequestOptions().dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide may deliver a cached image synchronously, so the tag assigned above is
                    // already in place. A mismatch means the card has since been bound to another
                    // wallpaper.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The view may have been recycled for another item meanwhile
                        if (ivBody.tag == item.url) {
                            ivBody.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // On failure the card keeps only the blank placeholder and its background
                        // colour.
                        super.onLoadFailed(errorDrawable)
                    }

                })

            cardRoot.throttleClicks {
                clickPosition = getItemPosition(item)
                val info = WallpaperInfo()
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

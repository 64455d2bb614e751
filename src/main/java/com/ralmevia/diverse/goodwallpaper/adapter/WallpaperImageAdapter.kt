/*
 * Binds WallpaperInfo items into a grid of portrait cards, shows a coin badge on non-free
 * wallpapers, and opens the detail screen on tap. Each bind sizes and colours the card, clears the
 * bitmap, tags the view with the URL and starts an asynchronous load. That load is applied, and
 * the image made visible, only while the tag still equals that URL. The tapped item itself is
 * passed to CustomImageActivity rather than a newly built WallpaperInfo.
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
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.bumptech.glide.request.transition.Transition

class WallpaperImageAdapter(val activity: FragmentActivity, val type: String) :
    BaseListAdapter<WallpaperInfo, ItemWallpaperImageBinding>(R.layout.item_wallpaper_image) {

    var clickPosition = 0


    override fun convert(
        holder: BaseDataBindingHolder<ItemWallpaperImageBinding>,
        item: WallpaperInfo
    ) {

        holder.dataBinding?.apply {

            val layoutParams = cardRoot.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = AdaptScreenUtils.pt2Px(164.0f)
            // Keeps a 9:16 portrait ratio, truncated; a width of 400 px gives 711.11, stored as
            // 711.
            layoutParams.height = (layoutParams.width * (16f / 9f)).toInt()
            cardRoot.layoutParams = layoutParams
            cardRoot.setCardBackgroundColor(Color.parseColor(item.avg_color))

            // Clears the previous bitmap so a recycled card shows only its background colour until
            // the new load arrives.
            ivBody.setImageBitmap(null)

            ivBody.tag = item.url
            if (item.category == "Free") {
                rlPlus.makeGone()
            } else {
                rlPlus.makeVisible()
                // The coin count is written only in the paid branch. A Free card hides the badge,
                // so any stale count left from a recycled view is never seen.
                tvCoinNumber.text = item.getCoinNumber.toString()
            }

            Glide.with(context.applicationContext).asBitmap().load(item.url)
                .apply(RequestOptions().dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The view may have been recycled for another item meanwhile
                            if (ivBody.tag == item.url) {
                                ivBody.setImageBitmap(resource)
                                ivBody.makeVisible()
                            }

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                })

            cardRoot.throttleClicks {
                // The position is read at tap time, so it matches the item's current place in the
                // list rather than its place when bound.
                clickPosition = getItemPosition(item)
                Internals.internalStartActivity(
                    context, CustomImageActivity::class.java,
                    arrayOf("info" to item))

            }
        }
    }
}

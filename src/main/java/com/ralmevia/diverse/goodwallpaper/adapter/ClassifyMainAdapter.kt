/*
 * Binds each category row. It shows the uppercased name and fills a horizontal child list with a
 * new ClassifyImageAdapter for the category's images. Image clicks record the row in clickPosition
 * and open CustomImageActivity. The "more" button opens WallpaperListActivity for the category.
 */
package com.ralmevia.diverse.goodwallpaper.adapter

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ItemClassifyMainBinding
import com.ralmevia.diverse.goodwallpaper.model.main.ClassifyMainInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.WallpaperListActivity

import java.util.Locale

class ClassifyMainAdapter :
        BaseListAdapter<ClassifyMainInfo, ItemClassifyMainBinding>(R.layout.item_classify_main) {

	//最近一次点击的图片所在分类的位置
	var clickPosition = 0

	override fun convert(holder: BaseDataBindingHolder<ItemClassifyMainBinding>, item: ClassifyMainInfo) {

		holder.dataBinding?.let { binding ->
			binding.tvName.text = item.name?.let { it.uppercase(Locale.ROOT) }

			// A new child adapter is created on each bind and replaces the one from the previous
			// bind.
			val classifyImageAdapter =
				ClassifyImageAdapter { view, position ->
					clickPosition = getItemPosition(item)
					// The child position indexes childInfo. The !! throws if childInfo is null.
					Internals.internalStartActivity(context, CustomImageActivity::class.java, Pair("info", item.childInfo!![position]))

				}
			binding.rvChild.run {
				// A span count of 1 in HORIZONTAL orientation gives a single scrolling row.
				layoutManager =
						StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
				removeAllViews()
				adapter = classifyImageAdapter
			}
			classifyImageAdapter.setNewInstance(item.childInfo)
			binding.llMore.throttleClicks {
				// The category name is passed under the key "type".
				Internals.internalStartActivity(context, WallpaperListActivity::class.java, Pair("type", item.name))
			}
		}
	}
}

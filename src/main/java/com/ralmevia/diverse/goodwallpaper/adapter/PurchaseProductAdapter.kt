/*
 * Binds purchase products into a list where one row, the one whose position equals
 * selectedPosition, is drawn highlighted. Each bind shows the price, description and coin amount.
 * It then chooses the selected or unselected background and text colours by comparing the row's
 * position with that field.
 */
package com.ralmevia.diverse.goodwallpaper.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.ItemPurchaseProductBinding
import com.ralmevia.diverse.goodwallpaper.model.main.ProductInfo
import com.ralmevia.diverse.goodwallpaper.utils.setTextColorRes

class PurchaseProductAdapter :
    BaseListAdapter<ProductInfo, ItemPurchaseProductBinding>(R.layout.item_purchase_product) {

    /**
     * Position of the highlighted row, so 0 highlights the first product by default. Rows read
     * this only when they are bound, so changing it repaints nothing until the affected rows are
     * bound again.
     */
    var selectedPosition = 0
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemPurchaseProductBinding>,
        item: ProductInfo
    ) {
        holder.dataBinding?.apply {
            val position = getItemPosition(item)
            tvMoney.text = "$" + item.productMoney
            tvMoreTips.text = item.productDec
            tvNumber.text = "+" + item.coin
            if (position == selectedPosition) {
                llRoot.setBackgroundResource(R.mipmap.purchase_selected_bg)
                tvMoreTips.setTextColorRes(R.color.view_a6ffffff_color)
                tvMoney.setTextColorRes(R.color.white)
                tvNumber.setTextColorRes(R.color.white)
            } else {
                llRoot.setBackgroundResource(R.mipmap.purchase_unselected_bg)
                tvMoreTips.setTextColorRes(R.color.view_1f2121_color)
                tvMoney.setTextColorRes(R.color.view_1f2121_color)
                tvNumber.setTextColorRes(R.color.view_1f2121_color)
            }
        }
    }

}

/*
 * Generic base for data-binding list adapters: subclasses give the item type, the binding type and
 * the row layout, and implement convert to fill each holder.
 */
package com.ralmevia.diverse.goodwallpaper.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseListAdapter<T, binding:ViewDataBinding> constructor(layoutResId:Int) : BaseQuickAdapter<T, BaseDataBindingHolder<binding>>(layoutResId) {

    /**
     * Adds no behaviour; BaseQuickAdapter builds the holder from layoutResId.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<binding> {
        return super.onCreateViewHolder(parent, viewType)
    }
}

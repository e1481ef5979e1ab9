/*
 * Shows one active filter as a chip in a FastAdapter list, labelled with the prefix and the value.
 * filterType is kept on the item but is not read while binding.
 */
package com.company.project.presentation.adapters

import android.view.View
import com.company.project.R
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class ChipFilterItemView(var prefix: String, var value: String?, val filterType: FilterType) : AbstractItem<ChipFilterItemView.ViewHolder>() {

    override val type: Int
        get() = R.id.chip_item_id

    override val layoutRes: Int
        get() = R.layout.chip_filter_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder constructor(view: View) : FastAdapter.ViewHolder<ChipFilterItemView>(view) {
        var name: Chip = view.findViewById(R.id.chip)


        override fun bindView(item: ChipFilterItemView, payloads: List<Any>) {
            // String templating turns a null value into the text "null", so prefix "Status" with
            // no value shows "Status: null".
            name.text = "${item.prefix}: ${item.value}"
        }

        override fun unbindView(item: ChipFilterItemView) {
            name.text = null
        }

    }
}

/*
 * Shows a plain string as a single chip in a FastAdapter list, using chip_list_item. The holder
 * sets the chip text from the item's name on bind and clears it on unbind, so a recycled chip
 * starts blank.
 */
package com.company.project.presentation.adapters

import android.view.View
import com.company.project.R
import com.google.android.material.chip.Chip
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

open class ChipItemView(val name: String) : AbstractItem<ChipItemView.ViewHolder>() {

    override val type: Int
        get() = R.id.chip_item_id

    override val layoutRes: Int
        get() = R.layout.chip_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder constructor(view: View) : FastAdapter.ViewHolder<ChipItemView>(view) {
        /**
         * This name is the Chip view. It is separate from the item's name string that it displays.
         */
        var name: Chip = view.findViewById(R.id.chip)


        override fun bindView(item: ChipItemView, payloads: List<Any>) {
            name.text = item.name
        }

        override fun unbindView(item: ChipItemView) {
            name.text = null
        }

    }
}

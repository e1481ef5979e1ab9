/*
 * Shows one Event as a FastAdapter row. FastAdapter reads type and layoutRes, then builds a
 * ViewHolder from the inflated row through getViewHolder. bindView writes the event's name into
 * it, and unbindView clears it.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Event
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * FastAdapter list EventItemView to display events
 */
open class EventItemView(val eventItem: Event) : AbstractItem<EventItemView.ViewHolder>() {
    override val type: Int
        get() = R.id.service_item_id

    override val layoutRes: Int
        get() = R.layout.service_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<EventItemView>(view) {
        var name: TextView = view.findViewById(R.id.service_title)

        override fun bindView(item: EventItemView, payloads: List<Any>) {
            name.text = item.eventItem.name
        }

        override fun unbindView(item: EventItemView) {
            // Clearing on unbind keeps a recycled row from showing the previous event's name.
            name.text = null
        }
    }
}

/*
 * Shows one Form as a FastAdapter row with a label and a value. FastAdapter reads type and
 * layoutRes, then builds a ViewHolder from the inflated form_list_item row through getViewHolder.
 * bindView fills both text fields, and unbindView clears them.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Form
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * FastAdapter list FormItemView to display forms
 */
open class FormItemView(val form: Form) : AbstractItem<FormItemView.ViewHolder>() {
    override val type: Int
        get() = R.id.form_item_id

    override val layoutRes: Int
        get() = R.layout.form_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : FastAdapter.ViewHolder<FormItemView>(view) {
        var label: TextView = view.findViewById(R.id.txt_label)
        var value: TextView = view.findViewById(R.id.name_value)

        override fun bindView(item: FormItemView, payloads: List<Any>) {
            //bind your data to the view elements
            label.text = item.form.label
            // A null or empty value shows the no_state string instead, so a value of "" and a
            // value of null both display that text.
            value.text = if(!item.form.value.isNullOrEmpty()) item.form.value
            else itemView.context.getString(R.string.no_state)
        }

        override fun unbindView(item: FormItemView) {
            label.text = null
            value.text = null
        }
    }
}

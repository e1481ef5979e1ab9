/*
 * Lists gate names in a RecyclerView for a dialog and reports taps by row position. Each
 * ViewHolder keeps a reference to its adapter so its click handler can reach the adapter's
 * selector. The listener receives only the adapterPosition, so the caller must look the gate up in
 * the same gates list the adapter is showing.
 */
package com.company.project.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.company.project.R
import com.company.project.model.Gate

/**
 * Custom adapter to display gates list in dialog
 */
class GateDialogAdapter(var gates: List<Gate>?) : RecyclerView.Adapter<GateDialogAdapter.ViewHolder>() {
    var selector: GateSelected? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_custom_list_item, parent, false)
        return ViewHolder(view,this)
    }

    override fun getItemCount(): Int {
        //Size of current list set
        return gates?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A gate whose name is null gets an empty title rather than a null one.
        holder.title.text = gates?.let { it[position]?.name } ?: ""
    }

    class ViewHolder(itemView: View, var adapter: GateDialogAdapter?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var title: TextView = itemView.findViewById(R.id.title)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            adapter?.selector?.onItemClicked(adapterPosition)
        }
    }

    interface GateSelected {
        fun onItemClicked(position: Int)
    }
}

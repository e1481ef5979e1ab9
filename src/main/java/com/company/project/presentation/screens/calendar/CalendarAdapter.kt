/*
 * Feeds a fixed 42-cell calendar grid to a RecyclerView. getItemViewType marks positions 0–6 as
 * headers and the rest as day cells. onCreateViewHolder inflates a separate layout for each type.
 * onBindViewHolder sets text only on header holders, indexing the headers list by position.
 */
package com.company.project.presentation.screens.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R

class CalendarAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type constants are compared in onCreateViewHolder; any value other than
     * CALENDAR_DAY_HEADER gets a day holder.
     */
    val CALENDAR_DAY_HEADER = 0
    val CALENDAR_DAY = 1
    val headers = mutableListOf("Po", "Ut", "St", "Ct", "Pa", "So", "Ne")

    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtItem: TextView = itemView.findViewById(R.id.info_text)
    }

    class CalendarHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtHeader: TextView = itemView.findViewById(R.id.info_header)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CALENDAR_DAY_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_day_item, parent, false)
            CalendarHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_item, parent, false)
            CalendarViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CalendarHeaderViewHolder -> {
                // Indexing by position works because header holders are only created for positions
                // 0–6, the seven indices of headers.
                holder.txtHeader.text = headers[position]
            }
        }
    }

    private fun headerDays(): MutableList<String> {
        return mutableListOf("Po", "Ut", "St", "Ct", "Pa", "So", "Ne")
    }

    /**
     * 42 = 7 header cells + 35 day cells, which is six rows of the seven-column grid.
     */
    override fun getItemCount() = 42

    override fun getItemViewType(position: Int): Int {
        return if (position in 0..6) {
            CALENDAR_DAY_HEADER
        } else CALENDAR_DAY
    }
}

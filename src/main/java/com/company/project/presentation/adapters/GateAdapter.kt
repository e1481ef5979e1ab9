package com.company.project.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.company.project.R
import com.company.project.model.Gate
import com.company.project.util.makeGone
import com.company.project.util.makeVisible

/**
 * Adapter to display Gates in Spinner
 */
class GateAdapter(
    var context: Context,
    var gates: List<Gate>? = null
) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return gates?.get(position)!!
    }

    /**
     * A null gates list counts as empty, so the spinner shows no entries.
     */
    override fun getCount(): Int {
        //Get size of list data set
        return gates?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        //Get customized view for this item
        return createView(position, convertView, parent)
    }

    fun createView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var changeView = convertView
        if (changeView == null) {
            val inflater = LayoutInflater.from(context)
            // Passing parent with attach false gives correct layout params and leaves adding the
            // view to the spinner.
            changeView = inflater.inflate(R.layout.gates_spinner_item, parent, false)
        }
        // A handed-back row is filled again, so it shows this position's gate.
        val gateName = changeView!!.findViewById<TextView>(R.id.gates_item)
        val type = changeView.findViewById<TextView>(R.id.gates_type)
        // A gate with a null name shows an empty label.
        gateName.text = gates?.get(position)?.name
        //Show switching flag for switching gates
        if(gates?.get(position)?.is_switching_gate!!) type.makeVisible() else type.makeGone()
        return changeView
    }

    /**
     * The position serves as the id, so ids follow list order rather than the gate itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

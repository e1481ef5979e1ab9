/*
 * Shows a titled Material list of gates and hands the chosen gate to selector before closing.
 * setGates both fills the adapter and turns a clicked position back into a gate from that same
 * list.
 */
package com.company.project.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.company.project.R
import com.company.project.model.Gate
import com.company.project.presentation.adapters.GateDialogAdapter

class GateDialog : DialogFragment() {
    var selector: GatePickerSelected? = null
    private val gateAdapter = GateDialogAdapter(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialDialog(requireActivity()).title(R.string.dialog_select_gate).customListAdapter(gateAdapter)

    fun setGates(gates : List<Gate>) {
        gateAdapter.gates = gates
        gateAdapter.selector = object : GateDialogAdapter.GateSelected {
            override fun onItemClicked(position: Int) {
                selector?.onGateSelected(gates[position])
                dismiss()
            }
        }
    }

    fun selectGateById(gateId : Int) {
        // This is null before setGates runs or when no id matches, so nothing is reported; with
        // duplicate ids the first wins, and the dialog is never dismissed here.
        val gate = gateAdapter.gates?.firstOrNull { it.id == gateId }
        gate?.let { selector?.onGateSelected(gate) }
    }

    interface GatePickerSelected {
        fun onGateSelected(gate: Gate)
    }
}

/*
 * Lets the user filter and pick a company in a Material dialog, reporting the choice to selector.
 * setData fills the shared adapter and installs its click handler; onCreateDialog binds that same
 * adapter to the list and sends every edit of the search field to adapter.search. A click reports
 * the company's name and id, then dismisses the dialog.
 */
package com.company.project.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.company.project.R
import com.company.project.model.Company
import com.company.project.presentation.adapters.CompanyAdapter
import com.google.android.material.textfield.TextInputEditText

class CompanyDialog : DialogFragment() {
    var adapter: CompanyAdapter = CompanyAdapter(listOf())
    /**
     * When null, a click still dismisses the dialog but reports nothing.
     */
    var selector: CompanyPickerSelected? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialDialog(requireActivity()).apply {
            title(text = "Výběr společnosti")
            customView(
                R.layout.company_search_dialog,
                scrollable = false,
                horizontalPadding = true,
                noVerticalPadding = true
            )
            show()
        }

        val recyclerView =
            dialog.view.findViewById<RecyclerView>(R.id.recycler_view)

        val edit = dialog.view.findViewById<TextInputEditText>(R.id.edit_search)
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                adapter.search(editable.toString()) }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {} })
        // setText triggers the watcher, so the adapter runs one search with an empty query when
        // the dialog opens.
        edit.setText("")

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        return dialog
    }

    fun setData(companies: List<Company>) {
        adapter.companies = companies
        // searchCompanies is appended to, not replaced, so calling setData twice holds each
        // company twice there while companies holds only the last list.
        adapter.searchCompanies.addAll(companies.toList())
        adapter.selector = object : CompanyAdapter.CompanySelected {
            override fun onItemClicked(company: Company) {
                selector?.onCompanySelected(company.name, company.id)
                dismiss() } }
    }

    interface CompanyPickerSelected { fun onCompanySelected(name: String?, id: Int) }
}

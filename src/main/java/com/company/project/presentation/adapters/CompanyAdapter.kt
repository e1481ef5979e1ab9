package com.company.project.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.company.project.R
import com.company.project.model.Company

import java.util.Locale

/**
 * RecyclerView list Adapter to display companies in dialog
 */
class CompanyAdapter(var companies: List<Company>) : RecyclerView.Adapter<CompanyAdapter.ViewHolder>() {
    /**
     * Clicks are ignored while no selector is set.
     */
    var selector: CompanySelected? = null
    //Create non-nullable copy list of companies
    var searchCompanies = ArrayList<Company>().also { it.addAll(companies.toList()) }

    /**
     * Override onCreateViewHolder to initialize a ViewHolder with a layout id:
     * (R.layout.dialog_list_item)
     * You can see dialog_list_item.xml
     *
     * @param [parent] [ViewGroup] parent
     * @param [viewType] Integer
     *
     * @return [ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_list_item, parent, false)
        return ViewHolder(view,this)
    }

    /**
     * Get size of searchCompanies
     *
     * @return [Int]
     */
    override fun getItemCount(): Int {
        // Counts the filtered list, not companies, so rows follow the last search.
        return searchCompanies.size
    }

    /**
     * On ViewHolder bind automatically set the title of the element to the company name
     *
     * @param [holder] [ViewHolder]
     * @param [position] Integer
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.companyName.text = searchCompanies[position].name
    }

    /**
     * Holds the adapter so a click can reach its selector and its current filtered list.
     */
    class ViewHolder(itemView: View, var adapter: CompanyAdapter?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var companyName: TextView = itemView.findViewById(R.id.md_title)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The position is looked up in searchCompanies, so the callback gets the company shown
            // in that row, not the one at that index in companies. A row with no position (being
            // rebound or removed) selects nothing.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter?.selector?.onItemClicked(
                adapter!!.searchCompanies[position])
        }
    }

    interface CompanySelected {
        fun onItemClicked(company: Company)
    }

    /**
     * Method to filter companies in dialog by name
     */
    fun search(name: String) {
        // The keyword and each name are lowercased with the same default locale, so matching
        // ignores case.
        val keyword = name.toLowerCase(Locale.getDefault())
        //Clear previous elements
        searchCompanies.clear()
        //Refresh list of companies with new elements
        if (name.isEmpty()) {
            //User search criteria is empty
            searchCompanies.addAll(companies.toList())
        } else {
            //User search criteria is not empty
            searchCompanies.addAll(companies.filter{
                // A company with a null name never matches a non-empty keyword.
                it.name?.toLowerCase(Locale.getDefault())?.contains(keyword) == true
            })
        }
        // Any row may have changed after filtering, so the whole list is rebound.
        notifyDataSetChanged()
    }
}

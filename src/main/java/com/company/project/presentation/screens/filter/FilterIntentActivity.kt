/*
 * Screen that gathers filter criteria from text fields, choice dialogs and a company picker, then
 * returns them to its caller as a Filter extra under "FILTER_DATA" with RESULT_OK. onCreate
 * injects dependencies, inflates the binding, wires the views and observes the view model's
 * company list. That list is passed to CompanyDialog once it loads; a failure shows a toast. Until
 * search() reads them, the selections live only in the views' text and in the company field.
 */
package com.company.project.presentation.screens.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.company.project.R
import com.company.project.databinding.ActivityInviteFilterBinding
import com.company.project.model.Company
import com.company.project.model.Filter
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.dialog.CompanyDialog
import com.company.project.presentation.modelview.Response
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import androidx.lifecycle.ViewModelProvider

class FilterIntentActivity : BaseActivity() {
    /**
     * Set by AndroidInjection.inject in onCreate; it must be set before mViewModel is first read.
     */
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    lateinit var binding: ActivityInviteFilterBinding

    /**
     * Lazy, so the factory is only used on first access, which happens in onCreate after
     * injection.
     */
    val mViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(FilterViewModel::class.java)
    }

    var companyDialog: CompanyDialog? = null
    /**
     * Last company picked in the dialog; it stays null if none was picked and goes into the Filter
     * as it is.
     */
    var company: Company? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that modelViewFactory is ready before anything
        // reaches mViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityInviteFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()

        setTheme(R.style.MaterialDialogTheme)
        // The observer is tied to this activity's lifecycle; each company-list state is handled by
        // observerResponse.
        mViewModel.response.observe(this, Observer { observerResponse(it) })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_invite_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow closes the screen without setting a result.
        if (id == android.R.id.home) {
            finish()
            return true
        }

        if (id == R.id.filter) {
            search()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Both the filter menu item and btnQr end here: the current field values are packed into the
     * result Intent and the screen closes.
     */
    private fun search() {
        val filterData = setupFilterData()
        Timber.i("Result filter")
        Timber.i(filterData.toString())
        val resultData = Intent()
        resultData.putExtra("FILTER_DATA", filterData)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Filtrování"

        binding.btnQr.setOnClickListener { search() }
        binding.editState.setOnClickListener {
            // The chosen label is copied as it stands into editState and later into the Filter's
            // state string.
            val list = listOf("Zamítnuto", "Potvrzeno", "Pozváno", "Ruční úprava")
            MaterialDialog(this).show {
                title(null, "Volba stavu")
                cornerRadius(4.0f)
                // initialSelection = 1 preselects the second label in the list.
                listItemsSingleChoice(initialSelection = 1, items = list) { _, _, text -> binding.editState.setText(text) }
                show()
            }
        }
        binding.editChangeFrom.setOnClickListener {
            MaterialDialog(this).show {
                cornerRadius(4.0f)
                // A tap outside the dialog cannot dismiss the date picker.
                cancelOnTouchOutside(false)
                // The picked Calendar is formatted by dateToString, so the filter receives day,
                // month and four-digit year separated by dots.
                datePicker { _, date: Calendar ->
                    binding.editChangeFrom.setText(dateToString(date.time))
                }
                show()
            }
        }
        binding.editChangeTo.setOnClickListener {
            MaterialDialog(this).show {
                cornerRadius(4.0f)
                cancelOnTouchOutside(false)
                datePicker { _, date: Calendar ->
                    binding.editChangeTo.setText(dateToString(date.time))
                }
                show()
            }
        }

        binding.editCompany.setOnClickListener {
            // The isAdded check stops the same fragment from being shown a second time while it is
            // already attached.
            if (companyDialog != null && !companyDialog!!.isAdded) {
                companyDialog?.show(supportFragmentManager, "COMPANY_PICKER")
            }
        }


        // The click listener above is set before this assignment, but it reads companyDialog only
        // when clicked, so the null check covers any click that comes first.
        companyDialog = CompanyDialog()

        // On selection, the field shows the name and company is rebuilt from the returned id and
        // name.
        companyDialog?.selector = object : CompanyDialog.CompanyPickerSelected {
            override fun onCompanySelected(text: String?, id: Int) {
                binding.editCompany.setText(text)
                company = Company(id, text)
            }
        }
    }

    /**
     * Arguments are positional, so their order must match the Filter constructor; blank fields are
     * passed as empty strings.
     */
    private fun setupFilterData(): Filter {
        return Filter(binding.editText.text.toString(),
                binding.editName.text.toString(),
                binding.editLastname.text.toString(),
                binding.editQr.text.toString(),
                binding.editState.text.toString(),
                binding.editEmail.text.toString(),
                binding.editChangeFrom.text.toString(),
                binding.editChangeTo.text.toString(),
                company)
    }

    private fun observerResponse(response: Response<List<Company>>?) {
        // A null value or a Loading state changes nothing on screen.
        when (response) {
            null -> {

            }
            is Response.Loading -> {

            }
            is Response.Success -> {
                // The loaded companies become the picker's data.
                companyDialog?.setData(response.data)
            }
            is Response.Failure -> {
                Toast.makeText(this, "Nastala chyba při stahování přehledu firem. Na opravě problému pracujeme.",
                        Toast.LENGTH_LONG).show()
            }
        }
    }

}

/**
 * A new formatter is created on each call, using the device's default locale.
 */
fun dateToString(date: Date): String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
}

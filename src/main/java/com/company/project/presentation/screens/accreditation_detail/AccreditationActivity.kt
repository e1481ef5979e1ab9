/*
 * Shows one accreditation's detail screen: it injects dependencies, copies the accreditation and
 * event id from the launching intent into AccreditationViewModel, then inflates the data-bound
 * layout and wires the toolbar and back button. The order in onCreate matters. Injection must come
 * first because the lazy view model reads modelViewFactory. The intent must be read before
 * binding, so the layout sees a filled view model.
 */
package com.company.project.presentation.screens.accreditation_detail

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.company.project.R
import com.company.project.databinding.ActivityAccreditationBinding
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.base.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AccreditationActivity: BaseActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory is used only after AndroidInjection.inject has set it; the first access
     * happens in handleIntent.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(AccreditationViewModel::class.java)
    }
    lateinit var binding: ActivityAccreditationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        handleIntent(intent)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_accreditation)
        binding.viewModel = mViewModel

        setupViews()

    }

    private fun handleIntent(intent: Intent) {
        // The !! throws if the Config.ACCREDITATION extra is missing, so callers must always put
        // an Accreditation parcelable there.
        mViewModel.accreditation = intent.getParcelableExtra<Accreditation?>(Config.ACCREDITATION)!!
        // Falls back to event id 0 when the extra is absent.
        mViewModel.eventId=intent.getIntExtra(Config.EVENT_ID,0)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title="Detail akreditace"
        binding.btnBack.setOnClickListener { finish() }

    }



}

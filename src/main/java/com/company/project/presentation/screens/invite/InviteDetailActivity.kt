/*
 * Shows one invite's details and lets the user toggle whether it is released. The invite first
 * arrives as a Parcelable in the launching Intent and is drawn by handleResponse. The button calls
 * the view model's updateInvite. Its result on responseUpdate recolors the button and calls
 * getInviteById, whose result on responseInviteDetail redraws the whole screen and refreshes
 * isReleased. Three FastAdapter and ItemAdapter pairs back the day chips, the accreditation chips
 * and the form rows. On leaving, the current released flag and list position are sent back as the
 * activity result.
 */
package com.company.project.presentation.screens.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.company.project.App
import com.company.project.R
import com.company.project.databinding.ActivityInviteDetailBinding
import com.company.project.model.Form
import com.company.project.model.InviteDetail
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.ChipItemView
import com.company.project.presentation.adapters.FormItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.Response
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dagger.android.AndroidInjection
import javax.inject.Inject

class InviteDetailActivity : BaseActivity() {

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    /**
     * Built on first access from the injected factory, so it must not be touched before
     * AndroidInjection.inject has set modelViewFactory.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(InviteDetailViewModel::class.java)
    }

    private lateinit var binding: ActivityInviteDetailBinding

    /**
     * Each ItemAdapter holds the items and its FastAdapter is the RecyclerView adapter wrapping
     * it; the wrappers stay null until initRecyclerView runs.
     */
    var fastAdapter: FastAdapter<ChipItemView>? = null
    var fastItemAdapter = ItemAdapter<ChipItemView>()

    var fastAdapterAcr: FastAdapter<ChipItemView>? = null
    var fastItemAdapterAcr = ItemAdapter<ChipItemView>()

    var fastAdapterForm: FastAdapter<FormItemView>? = null
    var fastItemAdapterForm = ItemAdapter<FormItemView>()

    /**
     * Mirrors the released state of the most recently drawn invite; it is sent to updateInvite and
     * returned in the activity result.
     */
    var isReleased = false
    /**
     * List position passed in by the caller and handed back unchanged in the result; it stays -1
     * when the extra is absent.
     */
    var position = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factory is set before anything can
        // reach mViewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityInviteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        // Adapters are wired before handleIntent so the FastAdapters exist when handleResponse
        // fills them and calls notifyDataSetChanged through the safe calls.
        initRecyclerView()
        handleIntent(intent)

        // The first render comes from the Intent extra; these observers only handle loads and
        // updates started through the view model.
        mViewModel.responseInviteDetail.observe(this, Observer { response -> observerInviteDetail(response) })
        mViewModel.responseUpdate.observe(this, Observer { response -> observerUpdate(response) })
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = "Detail pozvánky"
        }

        binding.btnQrCode.setOnClickListener {
            // Sends the currently held released flag, which handleResponse keeps in step with the
            // last invite shown.
            mViewModel.updateInvite(isReleased)
        }
    }

    private fun initRecyclerView() {
        fastAdapter = FastAdapter.with(fastItemAdapter)
        // A row-direction flexbox wraps the chips onto further lines when they don't fit in one.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvDays.adapter = fastAdapter
        binding.rvDays.layoutManager = layoutManager
        binding.rvDays.itemAnimator = DefaultItemAnimator()

        fastAdapterAcr = FastAdapter.with(fastItemAdapterAcr)
        val layoutManagerAcr = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvAcr.adapter = fastAdapterAcr
        binding.rvAcr.layoutManager = layoutManagerAcr
        binding.rvAcr.itemAnimator = DefaultItemAnimator()

        fastAdapterForm = FastAdapter.with(fastItemAdapterForm)
        binding.rvForms.adapter = fastAdapterForm
        binding.rvForms.layoutManager = LinearLayoutManager(this)
        binding.rvForms.itemAnimator = DefaultItemAnimator()
    }

    private fun handleIntent(intent: Intent) {
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
        mViewModel.inviteId = intent.getIntExtra(Config.INVITE_ID, 0)
        position = intent.getIntExtra(Config.POSITION, -1)
        // The INVITE extra is required; if it is missing, the non-null assertion throws and
        // onCreate fails.
        handleResponse(intent.getParcelableExtra<InviteDetail>(Config.INVITE)!!)
    }

    private fun handleResponse(invite: InviteDetail) {
        // A null or blank logo skips the load; otherwise the URL is the configured image prefix
        // followed by the logo value.
        if (!invite.logo.isNullOrBlank()) {
            Glide.with(this)
                    .load(App.Config.IMAGE_URL + invite.logo)
                    .apply(RequestOptions.centerCropTransform())
                    .into(binding.avatar)
        }

        binding.nameUser.text = invite.label
        // Both null and an empty string show the no_state text instead.
        binding.nameEmail.text = if (invite.email.isNullOrEmpty()) resources.getString(R.string.no_state) else invite.email
        binding.namePhone.text = if (invite.phone.isNullOrEmpty()) resources.getString(R.string.no_state) else invite.phone

        // Maps known status codes to localized labels, for example "confirmed" to state_confirmed;
        // any other value, including null, leaves the label empty.
        val text: CharSequence = when (invite.status) {
            "confirmed" -> resources.getString(R.string.state_confirmed)
            "rejected" -> resources.getString(R.string.state_rejected)
            "invited" -> resources.getString(R.string.state_invited)
            "manual_updated" -> resources.getString(R.string.state_manual_update)
            else -> ""
        }
        binding.nameState.text = text

        // Set here as well, so a redraw after getInviteById changes what the next button press
        // sends.
        isReleased = invite.isReleased
        // When released, the publisher and release-date rows are shown and the button turns green;
        // otherwise those rows are hidden and the button turns orange.
        if (invite.isReleased) {
            binding.txtReleasePerson.makeVisible()
            binding.txtReleaseDate.makeVisible()
            binding.nameReleasePerson.makeVisible()
            binding.nameReleaseDate.makeVisible()
            binding.nameReleasePerson.text = invite.publisher
            binding.nameReleaseDate.text = invite.releasedDate

            binding.btnQrCode.text = "Pozvánka odbavena"
            binding.btnQrCode.setBackgroundColor(resources.getColor(R.color.colorGreen))
            binding.btnQrCode.setBorderColor(resources.getColor(R.color.colorGreenDark))
        } else {
            binding.txtReleasePerson.makeGone()
            binding.txtReleaseDate.makeGone()
            binding.nameReleasePerson.makeGone()
            binding.nameReleaseDate.makeGone()

            binding.btnQrCode.text = "Odbavit pozvánku"
            binding.btnQrCode.setBackgroundColor(resources.getColor(R.color.colorOrange))
            binding.btnQrCode.setBorderColor(resources.getColor(R.color.colorOrangeDark))
        }

        // Each optional section is made visible only when its list or text is non-empty.
        if (!invite.validDays.isNullOrEmpty()) {
            setupChips(invite.validDays, ChipsType.DATES)
            binding.rvDays.makeVisible()
            binding.txtDays.makeVisible()
        }

        if (!invite.accreditationTypes.isNullOrEmpty()) {
            setupChips(invite.accreditationTypes, ChipsType.ACCREDITATION)
            binding.rvAcr.makeVisible()
            binding.txtTypeAcreditation.makeVisible()
        }

        if (!invite.dynamicFormData.isNullOrEmpty()) {
            setupForms(invite.dynamicFormData)
            binding.rvForms.makeVisible()
            binding.txtForms.makeVisible()
        }

        if (!invite.note.isNullOrEmpty()) {
            binding.txtNote.makeVisible()
            binding.note.makeVisible()
            binding.note.text = invite.note
        }

        if (!invite.guestNote.isNullOrEmpty()) {
            binding.txtGuestNote.makeVisible()
            binding.guestNote.makeVisible()
            binding.guestNote.text = invite.guestNote
        }
    }

    /**
     * Returns RESULT_OK with the released flag and position, then finishes; both the back key and
     * the toolbar up arrow end up here.
     */
    fun back() {
        val intent = Intent()
        intent.putExtra(Config.INVITE_IS_RELEASED, isReleased)
        intent.putExtra(Config.POSITION, position)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // The result has to be set before the default handling finishes the activity
        back()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is consumed here, so it returns the same result as the back key.
        if (item.itemId == android.R.id.home) {
            back()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A null list gives an empty list, so the chips are cleared. DATES fills the day adapter and
     * any other type fills the accreditation adapter; for example, validDays of two strings gives
     * two chips in rvDays.
     */
    private fun setupChips(items: List<String>?, type: ChipsType) {
        val list = arrayListOf<ChipItemView>()
        items?.forEach { list.add(ChipItemView(it)) }

        if (type == ChipsType.DATES) {
            fastItemAdapter.clear()
            fastItemAdapter.add(list)
            fastAdapter?.notifyDataSetChanged()
        } else {
            fastItemAdapterAcr.clear()
            fastItemAdapterAcr.add(list)
            fastAdapterAcr?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces all form rows with one FormItemView per Form; a null list clears the rows.
     */
    private fun setupForms(items: List<Form>?) {
        val list = arrayListOf<FormItemView>()
        items?.forEach { list.add(FormItemView(it)) }

        fastItemAdapterForm.clear()
        fastItemAdapterForm.add(list)
        fastAdapterForm?.notifyDataSetChanged()
    }

    private fun observerInviteDetail(response: Response<InviteDetail>?) {
        // Null and Loading values are ignored. Success redraws the screen and Failure shows a long
        // toast.
        if (response == null || response is Response.Loading) return
        when (response) {
            is Response.Success -> handleResponse(response.data)
            is Response.Failure -> Toast.makeText(this@InviteDetailActivity, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Recolors the button at once from the returned released flag, then reloads the invite. The
     * reload's result arrives through observerInviteDetail, which updates isReleased and the
     * release rows.
     */
    private fun observerUpdate(response: Response<InviteDetail>?) {
        if (response == null || response is Response.Loading) return
        when (response) {
            is Response.Success -> {
                if (response.data.isReleased) {
                    binding.btnQrCode.text = "Pozvánka odbavena"
                    binding.btnQrCode.setBackgroundColor(resources.getColor(R.color.colorGreen))
                    binding.btnQrCode.setBorderColor(resources.getColor(R.color.colorGreenDark))
                    mViewModel.getInviteById()
                } else {
                    binding.btnQrCode.text = "Odbavit pozvánku"
                    binding.btnQrCode.setBackgroundColor(resources.getColor(R.color.colorOrange))
                    binding.btnQrCode.setBorderColor(resources.getColor(R.color.colorOrangeDark))
                    mViewModel.getInviteById()
                }
            }
            is Response.Failure -> Toast.makeText(this@InviteDetailActivity, "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
        }
    }
}

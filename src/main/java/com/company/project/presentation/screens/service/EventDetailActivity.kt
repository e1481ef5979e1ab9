/*
 * Drives the event check-in screen. Once the event detail arrives, it fills in the event info, the
 * per-category check counts and the gate picker. Tokens that are typed, scanned from a QR code or
 * read from an NFC tag go to EventDetailViewModel: through checkedToken with the selected gate, or
 * through checkedTokenAccreditation for the accreditation scan. Results come back through the
 * LiveData observers registered in onCreate, which show the success or error block and refresh the
 * counts. selectedGate is the shared state: every checkedToken call needs it, and the passageway
 * checkbox edits it in place. NFC foreground dispatch is enabled on each resume, so tags tapped
 * while the screen is in front arrive in onNewIntent.
 */
package com.company.project.presentation.screens.service

import android.Manifest.permission
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.company.project.data.model.CheckTokenEvent
import com.company.project.data.model.CheckedTokenData
import com.company.project.databinding.ActivityServiceOrderBinding
import com.company.project.model.Accreditation
import com.company.project.model.EventDetail
import com.company.project.model.Gate
import com.company.project.presentation.Config
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.dialog.GateDialog
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.accreditations.AccreditationsActivity
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.CustomRetrofitException
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.company.project.util.setupClearButtonWithAction
import dagger.android.AndroidInjection
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketTimeoutException
import javax.inject.Inject
import timber.log.Timber

class EventDetailActivity : BaseActivity() {

    /**
     * Supplied by AndroidInjection.inject in onCreate. It must be set before mViewModel is first
     * read, which happens in handleIntent.
     */
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    /**
     * Set in setupNfcAdapter and only checked for null there, to log readiness.
     */
    var nfcManager: NfcManager? = null
    /**
     * Null on devices without NFC. enableForegroundDispatch then registers nothing, because the
     * adapter is called through a safe call.
     */
    var nfcAdapter: NfcAdapter? = null
    private lateinit var binding: ActivityServiceOrderBinding

    /**
     * Created once in setupDialogs and reused. Its gate list is replaced whenever an event detail
     * arrives successfully.
     */
    var gateDialog: GateDialog? = null
    /**
     * Gate sent with every checkedToken call. It starts as the event's first gate, changes through
     * the dialog, and the checkbox edits its is_passageway flag in place.
     */
    var selectedGate: Gate? = null
    /**
     * Copy of the event's gate list, used here only to pick the initial selectedGate.
     */
    private var gates: ArrayList<Gate>? = null

    /**
     * Created on first access through the injected factory, so it must not be touched before
     * injection. It is scoped to this activity through ViewModelProviders.of.
     */
    val mViewModel: EventDetailViewModel by lazy {
        return@lazy ViewModelProviders.of(this, modelViewFactory).get(
            EventDetailViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is ready before anything reads the
        // view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityServiceOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("EventDetailActivity", "Start onCreate with intent  ${intent?.extras}")
        // Stays up until the event detail observer gets a success (hidden one second later) or a
        // failure.
        showLoadingDialog()

        // Order matters: setupViews needs binding, and handleIntent sets eventId before the
        // observers are attached.
        setupViews()
        setupNfcAdapter()
        handleIntent(intent)

        // These observers are tied to this activity's lifecycle, so they deliver only while it is
        // started.
        mViewModel.responseServiceDetail.observe(this) { observerEventDetail(it) }
        mViewModel.responseAccreditationToken.observe(this) { observerAccreditationToken(it) }
        mViewModel.responseCheckedToken.observe(this) { observerCheckedToken(it) }
        mViewModel.responseClearState.observe(this) { observerClearState(it) }
    }

    private fun setupViews() {
        setupDialogs()
        setSupportActionBar(binding.toolbar.toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true);
            supportActionBar?.title = "Vybraná událost"
        }

        // The field starts empty each time the screen is created, with the clear button from the
        // util extension.
        binding.editToken.apply {
            setupClearButtonWithAction()
            setText("")
        }

        // Manual check: whatever is in the field is sent with the selected gate, including text
        // placed there from an NDEF tag. Without a gate, only a toast is shown.
        binding.btnOk.setOnClickListener {
            val token = binding.editToken.text.toString()
            // The local copy lets the compiler smart-cast the mutable property to non-null.
            val _selectedGate = selectedGate

            if (_selectedGate != null) {
                mViewModel.checkedToken(token, _selectedGate)
            } else {
                Toast.makeText(this, "Prosím vyberte bránu.", Toast.LENGTH_SHORT).show()
            }
        }

        // Camera permission is requested on every tap, and a denial does nothing. This request
        // code tells onActivityResult to check the scanned code as a gate token.
        binding.btnQrCode.setOnClickListener {
            rxPermissions.request(permission.CAMERA).subscribe { granted ->
                if (granted) {
                    val intent = Intent(this@EventDetailActivity, ScanActivity::class.java)
                    startActivityForResult(intent, SCAN_REQUEST_QR)
                }
            }
        }

        // Same scanner but a different request code: the result is checked as an accreditation,
        // which needs no gate.
        binding.btnAccreditationCheckedToken.setOnClickListener {
            rxPermissions.request(permission.CAMERA).subscribe { granted ->
                if (granted) {
                    val intent = Intent(this@EventDetailActivity, ScanActivity::class.java)
                    startActivityForResult(intent, SCAN_REQUEST_ACCR)
                }
            }
        }

        // Both navigation buttons pass only the event id read from the launching intent.
        binding.btnInvites.setOnClickListener {
            Timber.d("EVENT_ID ${mViewModel.eventId}")
            val intent =
                Intent(this@EventDetailActivity, InvitesActivity::class.java).apply {
                    this.putExtra(Config.EVENT_ID, mViewModel.eventId)
                }
            startActivity(intent)
        }

        binding.btnAccreditationCr.setOnClickListener {
            val intent =
                Intent(this@EventDetailActivity, AccreditationsActivity::class.java).apply {
                    this.putExtra(Config.EVENT_ID, mViewModel.eventId)
                }
            startActivity(intent)
        }

        // Shows the picker only when the dialog exists and is not already added, so repeated taps
        // don't stack it.
        binding.editGate.setOnClickListener {
            if (gateDialog?.isAdded == false) {
                gateDialog?.show(supportFragmentManager, "GATE_PICKER")
            }
        }

        // Writes straight into the selected Gate object, so the next checkedToken call carries the
        // new flag. With no gate selected, the change is lost.
        binding.checkboxEntry2.setOnCheckedChangeListener { _, isChecked ->
            Log.i("SelectedGate", selectedGate.toString())
            System.out.print("checked: $isChecked")
            selectedGate?.is_passageway = isChecked
            Log.i("SelectedGate", selectedGate.toString())
        }
    }

    private fun setupDialogs() {
        gateDialog = GateDialog().apply {
            selector = object : GateDialog.GatePickerSelected {
                // Switching gates show the passageway checkbox and its label, and other gates hide
                // them. Setting isChecked afterwards fires the checkbox listener, which writes the
                // same value back to the new gate.
                override fun onGateSelected(gate: Gate) {
                    selectedGate = gate
                    binding.editGate.setText(gate.name)
                    if (selectedGate?.is_switching_gate == true) {
                        binding.checkboxEntry2.makeVisible()
                        binding.tagEntry2.makeVisible()
                    } else {
                        binding.checkboxEntry2.makeGone()
                        binding.tagEntry2.makeGone()
                    }
                    binding.checkboxEntry2.isChecked = gate.is_passageway == true
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra gives 0.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
        Timber.d("EVENT_ID ${mViewModel.eventId}")
    }

    //region Error & Success blocks
    private fun clearErrorBlock() {
        // Called together with clearSuccessBlock when the view model emits a clear-state signal.
        binding.errorView.error.makeGone()
        binding.errorView.errorTitle.setText("")
    }

    private fun clearSuccessBlock() {
        binding.checkView.check.makeGone()
        binding.checkView.successName.setText("")
        binding.checkView.successTypeAccreditation.setText("")
    }
    //endregion

    //region Stats
    private fun handleEventsStats(event: CheckTokenEvent) {
        // Each counter renders as checked/total; for example, cards_checked 3 and cards_total 10
        // give 3/10. This is fed by the event part of each check result, so the counts update
        // after every check.
        val cardsStats = event.cards_checked.toString() + "/" + event.cards_total.toString()
        val qrStats = event.qr_tickets_checked.toString() + "/" + event.qr_tickets_total.toString()
        val rfidStats = event.rfid_cards_checked.toString() + "/" + event.rfid_cards_total.toString()
        val ticketStats = event.tickets_checked.toString() + "/" + event.tickets_total.toString()
        val invitedStats = event.invited_people_checked.toString() + "/" + event.invited_people_total.toString()
        binding.tokenStats.qrTitleCount.setText(qrStats)
        binding.tokenStats.cardTicketCount.setText(cardsStats)
        binding.tokenStats.rfidCount.setText(rfidStats)
        binding.tokenStats.ticketCount.setText(ticketStats)
        binding.tokenStats.invitedPersonCount.setText(invitedStats)
        Log.d("card", cardsStats)
        Log.d("qrTickets", qrStats)
        Log.d("rfIdTickets", rfidStats)
        Log.d("tickets", ticketStats)
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request codes from the companion object tell the two scan buttons apart. Results
        // without RESULT_OK are ignored.
        if (requestCode == SCAN_REQUEST_ACCR) {
            if (resultCode == RESULT_OK) {
                val token = data!!.extras!!.getString("QR_CODE")
                Toast.makeText(this, token, Toast.LENGTH_LONG).show()
                if (token != null) {
                    mViewModel.checkedTokenAccreditation(token)
                }
            }
        } else if (requestCode == SCAN_REQUEST_QR) {
            if (resultCode == RESULT_OK) {
                val token = data!!.extras!!.getString("QR_CODE")
                Toast.makeText(this, token, Toast.LENGTH_LONG).show()
                // The scanned token is dropped if no gate is selected.
                val _selectedGate = selectedGate
                if (token != null && _selectedGate != null) {
                    mViewModel.checkedToken(token, _selectedGate)
                }
            }
        }
    }

    //region Observers Response
    private fun observerEventDetail(response: Response<EventDetail>?) {
        when (response) {
            // Null and Loading leave the screen as it is, so the loading dialog opened in onCreate
            // keeps showing.
            null, is Response.Loading -> {
            }
            is Response.Success -> {
                binding.contentEventLayout.nameEvent.setText(response.data.name)
                binding.contentEventLayout.nameOrganizator.setText(response.data.organizer)
                binding.contentEventLayout.nameDate.setText(response.data.from)
                binding.contentEventLayout.nameTo.setText(response.data.to)

                response.data.let {
                    Log.d("event xxxx", it.toString())

                    // Same checked/total format as handleEventsStats, for example 3/10.
                    val cardsStats = it.cards_checked.toString() + "/" + it.cards_total.toString()
                    val qrStats = it.qr_tickets_checked.toString() + "/" + it.qr_tickets_total.toString()
                    val rfidStats = it.rfid_cards_checked.toString() + "/" + it.rfid_cards_total.toString()
                    val ticketStats = it.tickets_checked.toString() + "/" + it.tickets_total.toString()
                    val invitedStats = it.invited_people_checked.toString() + "/" + it.invited_people_total.toString()

                    Log.d("card", cardsStats)
                    Log.d("qrTickets", qrStats)
                    Log.d("rfIdTickets", rfidStats)
                    Log.d("tickets", ticketStats)
                    Log.d("vipInvitedPeople", invitedStats)

                    binding.tokenStats.qrTitleCount.setText(qrStats)
                    binding.tokenStats.cardTicketCount.setText(cardsStats)
                    binding.tokenStats.rfidCount.setText(rfidStats)
                    binding.tokenStats.ticketCount.setText(ticketStats)
                    binding.tokenStats.invitedPersonCount.setText(invitedStats)
                }

                // The first gate becomes the default selection. With a null or empty list,
                // selectedGate is null and no token check is sent until a gate is picked.
                gates = response.data.gates?.let { ArrayList(it) }
                gateDialog?.setGates(response.data.gates ?: listOf())
                selectedGate = gates?.firstOrNull()
                binding.editGate.setText(selectedGate?.name)

                if (selectedGate?.is_switching_gate == true) {
                    binding.checkboxEntry2.makeVisible()
                    binding.tagEntry2.makeVisible()
                } else {
                    binding.checkboxEntry2.makeGone()
                    binding.tagEntry2.makeGone()
                }

                binding.checkboxEntry2.isChecked = selectedGate?.is_passageway == true
                // Hides the dialog one second after the content is bound, using a Handler on this
                // thread's looper.
                Handler().postDelayed({ hideLoadingDialog() }, 1000)
            }
            is Response.Failure -> {
                hideLoadingDialog()
            }
        }
    }

    private fun observerAccreditationToken(response: Response<Accreditation>?) {
        when (response) {
            null, is Response.Loading -> {
            }
            is Response.Success -> {
                with(response.data) {
                    // A missing or empty alert opens the detail screen, passing the whole
                    // Accreditation and the event id. Otherwise the alert text goes into the error
                    // block and no navigation happens.
                    if (alert.isNullOrEmpty()) {
                        Intent(this@EventDetailActivity, AccreditationActivity::class.java)
                            .apply {
                                putExtra(Config.ACCREDITATION, this@with)
                                putExtra(Config.EVENT_ID, mViewModel.eventId)
                            }
                            .run { startActivity(this) }
                    } else {
                        binding.errorView.error.makeVisible()
                        binding.errorView.errorTitle.text = this.alert
                    }
                }
            }
            is Response.Failure -> {
                // A failure here only hides the loading dialog; no message is shown.
                hideLoadingDialog()
            }
        }
    }

    private fun observerCheckedToken(response: Response<CheckedTokenData>?) {
        when (response) {
            null, is Response.Loading -> {
            }

            is Response.Success -> {
                with(response.data) {
                    // Errors take precedence over any data. Only the first message is shown, and
                    // because with is inline, the return leaves observerCheckedToken entirely.
                    if (!errors.isNullOrEmpty()) {
                        binding.errorView.error.makeVisible()
                        binding.errorView.errorTitle.text = this.errors?.get(0)
                        return
                    }
                    // Each part that is present fills the same success block in this order: card,
                    // invited_person, ticket, qr_ticket, invited_person_card, accreditation. Later
                    // parts overwrite earlier ones, so a result with both a card and a ticket
                    // shows the ticket's code_token.
                    this.event?.run { handleEventsStats(this) }
                    this.card?.run {
                        Log.d("Card", "-------------------------------------")
                        Log.d("Card", id.toString())
                        Log.d("Card", name.toString())
                        Log.d("Card", accreditation_type.toString())
                        Log.d("Card", "-------------------------------------")
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = name
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                    this.invited_person?.run {
                        Log.d("Card", "-------------------------------------")
                        Log.d("Card", id.toString())
                        Log.d("Card", name.toString())
                        Log.d("Card", accreditation_type.toString())
                        Log.d("Card", "-------------------------------------")
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = name
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                    this.ticket?.run {
                        Log.d("Ticket", "-------------------------------------")
                        Log.d("Ticket", id.toString())
                        Log.d("Ticket", code_token.toString())
                        Log.d("Ticket", accreditation_type.toString())
                        Log.d("Ticket", "-------------------------------------")
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = code_token
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                    this.qr_ticket?.run {
                        Log.d("QR Ticket", "-------------------------------------")
                        Log.d("QR Ticket", id.toString())
                        Log.d("QR Ticket", code_token.toString())
                        Log.d("QR Ticket", accreditation_type.toString())
                        Log.d("QR Ticket", "-------------------------------------")
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = code_token
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                    this.invited_person_card?.run {
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = "$first_name $last_name"
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                    this.accreditation?.run {
                        binding.checkView.check.makeVisible()
                        binding.checkView.successName.text = "$first_name $last_name"
                        binding.checkView.successTypeAccreditation.text = accreditation_type
                    }
                }
            }

            is Response.Failure -> {
                hideLoadingDialog()
                // SocketTimeoutException is a subclass of IOException, so its branch must stay
                // above the IOException branch to be reached.
                when (val exception = response.e) {
                    is CustomRetrofitException -> {
                        // Only the first server error message is used, both in a toast and in the
                        // error block.
                        val message = exception.getError().errors?.get(0)
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                        binding.errorView.error.makeVisible()
                        binding.errorView.errorTitle.text = message
                    }
                    is SocketTimeoutException -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }
                    is IOException -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        Toast.makeText(this, "", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * The Unit value is only a signal. Each emission hides both result blocks and empties their
     * text.
     */
    private fun observerClearState(t: Unit?) {
        clearErrorBlock()
        clearSuccessBlock()
    }
    //endregion

    //region NFC code
    override fun onResume() {
        super.onResume()
        // Re-registered on every resume. Foreground dispatch only works for a resumed activity, so
        // this call belongs here and not in onCreate.
        enableForegroundDispatch(this, nfcAdapter)
    }

    /**
     * Tag taps land here rather than starting a new activity, because the dispatch PendingIntent
     * uses FLAG_ACTIVITY_SINGLE_TOP.
     */
    override fun onNewIntent(intent: Intent?) {
        Log.d("EventDetailActivity", "Start onNewIntent with intent  ${intent?.extras}")

        super.onNewIntent(intent)
        System.out.println("Start onNewIntent with intent  ${intent?.extras}")

        // NDEF tags only fill the token field from their records. Tech- and tag-discovered tags are
        // checked immediately by UID.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent?.action) {
            binding.editToken.setText("");
            System.out.println("Start onNewIntent with intent  NfcAdapter.ACTION_NDEF_DISCOVERED")
            this.readNFCAsNdefMessage(intent)
        } else if (NfcAdapter.ACTION_TECH_DISCOVERED == intent?.action || NfcAdapter.ACTION_TAG_DISCOVERED == intent?.action) {
            System.out.println("Start onNewIntent with intent  NfcAdapter.ACTION_TECH_DISCOVERED")

            // Read only for logging; the id that is checked comes from the Tag object.
            val uid = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)
            Log.d("EventDetailActivity", "ACTION_TECH_DISCOVERED  uid $uid")

            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            Log.d("EventDetailActivity", "ACTION_TECH_DISCOVERED  tag $tag")

            handleRecognizedIdsNfcCard(tag)
        }
    }

    private fun readNFCAsNdefMessage(intent: Intent) {
        // Null when the tag carried no NDEF message. Then nothing is read, and the field stays
        // cleared.
        val rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)

        if (rawMessages != null) {
            val ndefMessages = ArrayList<NdefMessage>(rawMessages.size)

            for (rawMessage in rawMessages)
                ndefMessages.add(rawMessage as NdefMessage)

            for (ndefMessage in ndefMessages) {
                println("ndeMessage has ${ndefMessage.records.size} records")

                // Records are read in order, and each readable one overwrites the token field, so
                // the last text record wins.
                for (ndefRecord in ndefMessage.records)
                    readNdefRecord(ndefRecord)
            }
        }
    }

    private fun readNdefRecord(ndefRecord: NdefRecord) {
        Log.d("readNdefRecord", "NFC record -> ${ndefRecord.id}")

        // Only well-known records and text/plain MIME records set the token; every other record
        // type is skipped.
        when (ndefRecord.tnf) {
            NdefRecord.TNF_WELL_KNOWN -> {
                println("NdeRecordType - TNF_WELL_KNOWN")
                readNdefRecordWellKnownType(ndefRecord)
            }

            NdefRecord.TNF_MIME_MEDIA -> {
                println("NdeRecordType - TNF_MIME_MEDIA")

                val mimeType = ndefRecord.toMimeType()
                if (mimeType == "text/plain")
                    readNdefRecordMimeType(ndefRecord)
            }

            else -> {
                println("NdeRecordType - Else")
            }
        }
    }

    private fun readNdefRecordMimeType(ndefRecord: NdefRecord) {
        println("NdeRecordType - TNF_MIME_MEDIA is - text/plain")

        val payload = ndefRecord.payload
        // The whole payload is taken as ASCII text, with no status byte or language code to skip,
        // unlike the well-known branch.
        val payloadText = String(payload, Charsets.US_ASCII)

        binding.editToken.setText(payloadText)
    }

    private fun readNdefRecordWellKnownType(ndefRecord: NdefRecord) {
        val payload = ndefRecord.payload

        // Status byte: high bit selects UTF-16, low 6 bits hold the language code length
        val textCharset = if ((payload[0].toInt() and 0x7F.inv()) == 0) {
            Charsets.UTF_8
        } else {
            Charsets.UTF_16
        }

        // Text starts after the status byte and the language code. For a payload of 0x02 'e' 'n'
        // 'A' 'B' 'C', the length is 2, so decoding starts at index 3 and covers 6 - 2 - 1 = 3
        // bytes, giving ABC.
        val languageCodeLength: Int = payload[0].toInt() and 0x3F

        var text: String?
        try {
            text = String(
                payload,
                languageCodeLength + 1,
                payload.size - languageCodeLength - 1,
                textCharset
            )
        } catch (e: UnsupportedEncodingException) {
            Log.e("UnsupportedEncoding", e.toString())
            text = null
        }

        // A null text from the catch path leaves the field empty.
        binding.editToken.setText(text)
    }


    private fun setupNfcAdapter() {
        nfcManager = getSystemService(Context.NFC_SERVICE) as NfcManager
        // getDefaultAdapter returns null when the device has no NFC hardware.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        if (nfcManager != null) println("NFC Manager ready ...")
        if (nfcAdapter != null) println("NFC Adapter ready ...")
    }

    private fun enableForegroundDispatch(
        activity: AppCompatActivity,
        adapter: NfcAdapter?
    ) {
        // The intent targets this same activity class. SINGLE_TOP makes the dispatched tag intent
        // reach onNewIntent of the running instance.
        val intent = Intent(activity.applicationContext, activity.javaClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Mutable so that the system can add the tag extras (EXTRA_TAG, EXTRA_ID,
        // EXTRA_NDEF_MESSAGES) when it fires this intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )
        // Filter 0 is set up below for NDEF text/plain tags, filter 1 for tech-discovered tags and
        // filter 2 for tag-discovered tags.
        val filters = arrayOf(
            IntentFilter(),
            IntentFilter(),
            IntentFilter()
        )
        // A tag passes the tech filter when it supports every technology in at least one inner
        // array. For example, a tag reporting NfcA, MifareClassic and Ndef matches the third
        // array.
        val techList = arrayOf(
            arrayOf(
                IsoDep::class.java.name,
                NfcA::class.java.name,
                NfcB::class.java.name,
                NfcF::class.java.name,
                NfcV::class.java.name,
                Ndef::class.java.name,
                NdefFormatable::class.java.name,
                MifareClassic::class.java.name,
                MifareUltralight::class.java.name
            ),
            arrayOf(
                NfcA::class.java.name,
                MifareUltralight::class.java.name,
                NdefFormatable::class.java.name
            ),
            arrayOf(
                NfcA::class.java.name,
                MifareClassic::class.java.name,
                Ndef::class.java.name
            ),
            arrayOf(
                NfcA::class.java.name,
                MifareClassic::class.java.name,
                NdefFormatable::class.java.name
            )
        )

        filters[0].apply {
            addAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("text/plain")
        }
        // addDataType can throw MalformedMimeTypeException, which is rethrown as an unchecked
        // exception out of onResume.
        try {
            filters[0].addDataType("text/plain")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            throw RuntimeException(e)
        }
        filters[1].addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
        filters[2].addAction(NfcAdapter.ACTION_TAG_DISCOVERED)
        // While this activity is in front, matching tags are sent to it ahead of other apps.
        adapter?.enableForegroundDispatch(activity, pendingIntent, filters, techList)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun handleRecognizedIdsNfcCard(tag: Tag?) {
        Log.d("handleRecognizedIdsNfcCard", "ACTION_TECH_DISCOVERED  tag $tag")
        Log.d("handleRecognizedIdsNfcCard", "ACTION_TECH_DISCOVERED  tag ${tag?.techList}")

        // For example, id bytes 04 A1 3C give 04a13c. A null tag or id skips the check.
        val tagIdHex = tag?.id?.toHexString()
        tagIdHex?.run { onNfcIdRead(this) }
        Log.d("EventDetailActivity", "Tag ID - $tagIdHex")
    }

    private fun onNfcIdRead(nfcId: String) {
        binding.editToken.setText("");
        binding.editToken.run { setupClearButtonWithAction() };
        // Uppercased before display and before checking, so the example id is shown and sent as
        // 04A13C.
        binding.editToken.setText(nfcId.uppercase())
        // The check starts automatically only when a gate is selected. Otherwise the id waits in
        // the field for the OK button.
        selectedGate?.run { mViewModel.checkedToken(nfcId.uppercase(), this) }
    }

    //endregion
    companion object {
        /**
         * Request codes for the two scanner launches, matched in onActivityResult.
         */
        val SCAN_REQUEST_ACCR = 4548
        val SCAN_REQUEST_QR = 4549
    }
}

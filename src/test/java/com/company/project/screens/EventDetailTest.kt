/*
 * Drives the event detail screen against TestServer, whose canned answers (`on`, `answer`) the
 * tests register and whose recorded requests (`requested`) they inspect. Each test registers its
 * answers first, then builds the activity with `build` or `open`, acts through views or new
 * intents, and uses `waitFor` for the asynchronous outcome before asserting. `checks` registers
 * the token-check answer and returns a live view of the posted bodies, so it has to be called
 * before the action whose request it watches. Gate 5 comes first in the gate list and is the gate
 * a check uses unless another is picked.
 */
package com.company.project.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.company.project.App
import com.company.project.R
import com.company.project.TestServer
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.presentation.screens.service.EventDetailViewModel
import com.company.project.reply
import com.company.project.waitFor
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventDetailTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own server,
     * started in setUp and stopped in tearDown.
     */
    private val server = TestServer()
    /**
     * A getter resolves the application on every access, so it is only read once the runner has
     * created the application for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Every checked/total pair is distinct (1/10 up to 5/50), so the first test can tell which
     * count lands in which view.
     */
    private val event = """{"id":1,"name":"Festival","organizer":"Pořadatel","from":"1. 6. 2024","to":"3. 6. 2024",
        "qr_tickets_checked":1,"qr_tickets_total":10,"cards_checked":2,"cards_total":20,"rfid_cards_checked":3,
        "rfid_cards_total":30,"tickets_checked":4,"tickets_total":40,"invited_people_checked":5,"invited_people_total":50}"""
    /**
     * Gate 5 is not a switching gate and is listed first. Gate 6 is a switching gate, and picking
     * it is what reveals the second entry checkbox.
     */
    private val gates = """[{"id":5,"name":"Hlavní","is_passageway":false,"is_switching_gate":false},
        {"id":6,"name":"Boční","is_passageway":false,"is_switching_gate":true}]"""

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun build(): ActivityController<EventDetailActivity> {
        // Only the gates answer is registered here. The caller must answer "GET events/1" itself,
        // either through `open` or, as the first test does, with a held answer.
        server.on("GET events/1/gates", gates)
        val intent = Intent(app, EventDetailActivity::class.java).putExtra(Config.EVENT_ID, 1)
        // setup() runs the activity up to resumed, so the loads it starts are already underway
        // when this returns.
        return Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup()
    }

    /** The detail screen of event 1 with its data shown. */
    private fun open(): ActivityController<EventDetailActivity> {
        server.on("GET events/1", event)
        // Waiting for the event name means the event load has finished before the caller acts.
        return build().also { c -> waitFor { c.get().text(R.id.name_event) == "Festival" } }
    }

    /** Answers token checks with [json] and gives back the bodies sent. */
    private fun checks(json: String, code: Int = 200): List<JSONObject> {
        // A later registration for the same path serves the later requests, and
        // refusedChecksShowTheirErrorInTheErrorBlock relies on this when it switches to a 422
        // answer.
        server.on("POST events/1/checked_tokens", json, code)
        // The list reads the server on every access instead of copying, so `size` and `get`
        // include requests made after it was returned, which is what lets `waitFor {
        // sent.isNotEmpty() }` succeed.
        return object : AbstractList<JSONObject>() {
            val sent get() = server.requested("POST events/1/checked_tokens")
            override val size get() = sent.size
            // Reading an okio Buffer consumes it, so the recorded body is cloned first, and
            // repeated `get` calls keep returning the same JSON.
            override fun get(index: Int) = JSONObject(sent[index].body.clone().readUtf8())
        }
    }

    private fun EventDetailActivity.check(code: String) {
        // A typed code is only sent once OK is pressed, so both steps are needed.
        findViewById<TextView>(R.id.edit_token).text = code
        findViewById<View>(R.id.btn_ok).performClick()
    }

    /** A tag as the NFC service hands it over (SDK 35's hidden factory; tech 1 is NfcA). */
    private fun Tag(id: ByteArray): Tag = Tag::class.java
        .getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
        .invoke(null, id, intArrayOf(1), arrayOf(Bundle()), 0L) as Tag

    @Test
    fun detailShowsTheEventAndTheGatePickSetsThePassagewayFlag() {
        // The event answer is held on the latch for up to 5 seconds. That keeps the loading dialog
        // on screen long enough to be asserted, and the answer is still sent if the wait times
        // out.
        val hold = CountDownLatch(1)
        server.answer("GET events/1") { hold.await(5, TimeUnit.SECONDS); reply(event) }
        val activity = build().get()
        // At this point the event request is still held, so the dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        hold.countDown()
        waitFor { activity.text(R.id.name_event) == "Festival" }
        // Advancing the main looper clock by a second lets posted and delayed work up to that time
        // run, including whatever hides the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        assertEquals(listOf("Pořadatel", "1. 6. 2024", "3. 6. 2024"), listOf(R.id.name_organizator, R.id.name_date, R.id.name_to).map { activity.text(it) })
        // Each view shows its pair as checked/total from the event JSON, for example qr_tickets 1
        // and 10 give "1/10".
        assertEquals(listOf("1/10", "2/20", "3/30", "4/40", "5/50"),
            listOf(R.id.qr_title_count, R.id.card_ticket_count, R.id.rfid_count, R.id.ticket_count, R.id.invited_person_count).map { activity.text(it) })
        assertEquals("Hlavní", activity.text(R.id.edit_gate))
        // The preselected first gate is not a switching gate, so the second entry checkbox stays
        // hidden.
        assertFalse(activity.shown(R.id.checkbox_entry2))

        activity.findViewById<View>(R.id.edit_gate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric the dialog's list has no size of its own. Measuring it and laying it
        // out at 1000×1000 creates the row view holders, because
        // `findViewHolderForAdapterPosition` returns null for rows that are not laid out.
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Hlavní", "Boční"), rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The second row is gate 6, the switching gate.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Boční", activity.text(R.id.edit_gate))
        assertTrue(activity.shown(R.id.checkbox_entry2) && activity.shown(R.id.tag_entry2))
        // Ticking the checkbox is what makes the next check send is_entry as true.
        activity.findViewById<CheckBox>(R.id.checkbox_entry2).isChecked = true
        val sent = checks("{}")
        activity.check("T")
        waitFor { sent.isNotEmpty() }
        // The request carries the picked gate's id, 6, and not the preselected 5.
        assertEquals(6, sent[0].getInt("gate_id"))
        assertTrue(sent[0].getBoolean("is_entry"))
    }

    @Test
    fun typedCodeIsCheckedAtTheGateAndTheHolderShown() {
        val activity = open().get()
        // The answer's event object has only the QR and card pairs. The screen takes the counts
        // from it, so the ticket pair it leaves out shows "0/0" further down.
        val sent = checks("""{"invited_person_card":{"id":3,"first_name":"Jan","last_name":"Novák","accreditation_type":"VIP"},
            "event":{"qr_tickets_checked":1,"qr_tickets_total":10,"cards_checked":3,"cards_total":20}}""")
        activity.check("ABC123")

        // The check block becoming visible marks a successful answer.
        waitFor { activity.shown(R.id.checkView) }
        assertEquals("ABC123", sent[0].getString("code_token"))
        // No gate was picked, so the check goes out with the first gate's id.
        assertEquals(5, sent[0].getInt("gate_id"))
        assertEquals("Jan Novák", activity.text(R.id.successName))
        assertEquals("VIP", activity.text(R.id.successTypeAccreditation))
        assertEquals("3/20", activity.text(R.id.card_ticket_count))
        assertEquals("0/0", activity.text(R.id.ticket_count))
        assertFalse(activity.shown(R.id.errorView))
    }

    @Test
    fun refusedChecksShowTheirErrorInTheErrorBlock() {
        val activity = open().get()
        // Only the first message of the errors array reaches the error block.
        checks("""{"errors":["Vstupenka už byla použita.","druhá"]}""")
        activity.check("X")
        waitFor { activity.shown(R.id.errorView) }
        assertEquals("Vstupenka už byla použita.", activity.text(R.id.errorTitle))
        assertFalse(activity.shown(R.id.checkView))

        // A 422 status with an errors body still fills the error block, and it also shows the
        // message as a toast.
        checks("""{"errors":["Neznámý kód."]}""", 422)
        activity.check("Y")
        // The error block is already visible from the previous refusal, so the test waits on the
        // new text instead.
        waitFor { activity.text(R.id.errorTitle) == "Neznámý kód." }
        assertTrue(activity.shown(R.id.errorView))
        assertEquals("Neznámý kód.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAGateNothingIsSent() {
        server.on("GET events/1", event)
        // With an empty gate list no gate is selected. That is also why this test builds the
        // activity here and does not call `build`, which would register the two-gate list.
        server.on("GET events/1/gates", "[]")
        val intent = Intent(app, EventDetailActivity::class.java).putExtra(Config.EVENT_ID, 1)
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        waitFor { activity.text(R.id.name_event) == "Festival" }
        val sent = checks("{}")

        activity.check("ABC")
        // The toast is asserted without waiting, so it is raised during the click itself.
        assertEquals("Prosím vyberte bránu.", ShadowToast.getTextOfLatestToast())
        // Main looper work is flushed before asserting, so a request queued by the click would
        // show up in `sent`.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, sent.size)
    }

    @Test
    fun scansAskForTheCameraAndCheckTheResultAsTicketOrAccreditation() {
        val activity = open().get()
        val shadow = shadowOf(activity)
        val sent = checks("{}")

        // The QR button first asks for the camera permission, and the scanner is started only
        // after the grant.
        activity.findViewById<View>(R.id.btn_qr_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Granting at application level and then calling onRequestPermissionsResult by hand
        // completes the request. The shadow does not deliver the callback on its own.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // `scanned` asserts that the scanner was started, clears the queued activity starts, and
        // feeds the scan result back with the code under "QR_CODE".
        fun scanned(code: String) {
            val started = shadow.nextStartedActivityForResult
            assertEquals(ScanActivity::class.java.name, started.intent.component!!.className)
            shadow.clearNextStartedActivities() // the permission request's and this one
            shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("QR_CODE", code))
        }
        // A scan started from the QR button is checked as a ticket, through the same POST as a
        // typed code.
        scanned("QR-1")
        waitFor { sent.isNotEmpty() }
        assertEquals("QR-1", sent[0].getString("code_token"))
        assertEquals(5, sent[0].getInt("gate_id"))

        // Accreditation scans go to a GET with the code in the token query. A-1 finds an
        // accreditation, A-2 comes back with an alert, and any other code gets a 404 with errors.
        server.answer("GET events/1/accreditations/check") { req ->
            val token = req.requestUrl!!.queryParameter("token")
            when (token) {
                "A-1" -> reply("""{"id":7,"first_name":"Eva"}""")
                "A-2" -> reply("""{"id":8,"alert":"Akreditace je zablokována."}""")
                else -> reply("""{"errors":["Nenalezeno."]}""", 404)
            }
        }
        // The permission was already granted above, so this click starts the scanner directly.
        activity.findViewById<View>(R.id.btnAccreditationCheckedToken).performClick()
        scanned("A-1")
        waitFor { shadow.peekNextStartedActivity() != null }
        val detail = shadow.nextStartedActivity
        assertEquals(AccreditationActivity::class.java.name, detail.component!!.className)
        // The found accreditation travels to the detail screen as a Parcelable extra, along with
        // the event id.
        assertEquals("Eva", detail.getParcelableExtra<Accreditation>(Config.ACCREDITATION)!!.firstName)
        assertEquals(1, detail.getIntExtra(Config.EVENT_ID, 0))

        activity.findViewById<View>(R.id.btnAccreditationCheckedToken).performClick()
        scanned("A-2")
        waitFor { activity.shown(R.id.errorView) }
        assertEquals("Akreditace je zablokována.", activity.text(R.id.errorTitle))
        // Accreditation scans never post to checked_tokens, so the single ticket check is still
        // the only body sent.
        assertEquals(1, sent.size)

        // a code the server does not know reaches the screen as a failure
        val answer = ViewModelProvider(activity, activity.modelViewFactory)[EventDetailViewModel::class.java].responseAccreditationToken
        activity.findViewById<View>(R.id.btnAccreditationCheckedToken).performClick()
        scanned("A-3")
        // The 404 for A-3 shows up only as a Failure in the view model's LiveData, which is why
        // the test waits on it directly.
        waitFor { answer.value is Response.Failure }
    }

    @Test
    fun nfcTextTagFillsTheFieldAndACardIsCheckedByItsUid() {
        val controller = open()
        val activity = controller.get()
        val sent = checks("{}")

        val text = NdefMessage(NdefRecord.createTextRecord("en", "ABC"))
        // newIntent delivers the intent through onNewIntent, just as a tag read while the screen
        // is in front would arrive.
        controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(text)))
        // A text record only fills the token field, using the record's text without its language
        // code.
        assertEquals("ABC", activity.text(R.id.edit_token))

        // The tag id is turned into uppercase hex two digits per byte: 0x04, 0xA1, 0x5F, 0x00
        // become "04A15F00".
        val card = Tag(byteArrayOf(0x04, 0xA1.toByte(), 0x5F, 0x00))
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, card))
        assertEquals("04A15F00", activity.text(R.id.edit_token))
        // Unlike a text record, a card read is checked at once, without pressing OK.
        waitFor { sent.isNotEmpty() }
        assertEquals("04A15F00", sent[0].getString("code_token"))
        assertEquals(5, sent[0].getInt("gate_id"))

        // a tag that matches none of the tech lists comes as tag-discovered and is checked alike
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, Tag(byteArrayOf(0x1B, 0x2C))))
        // Two bytes 0x1B, 0x2C give "1B2C", and this tag also leads to a second POST.
        assertEquals("1B2C", activity.text(R.id.edit_token))
        waitFor { sent.size == 2 }
        assertEquals("1B2C", sent[1].getString("code_token"))
    }
}

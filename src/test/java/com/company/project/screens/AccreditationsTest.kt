/*
 * Tests the accreditations list screen of event 7 against a local TestServer: rows and the
 * released count, paging and pull-to-refresh, search with its chip, toggling the released state,
 * and opening accreditations by scanned code. List answers are looked up in the pages map by page
 * and search term, so each test only fills the map. sent() reads back the page and term of every
 * list request to check the order of loads. The top-level helpers are shared with the detail
 * screen tests.
 */
package com.company.project.screens

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.company.project.R
import com.company.project.TestServer
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.AccreditationItemView
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.accreditations.AccreditationsActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.reply
import com.company.project.pull
import com.company.project.waitFor
import com.mikepenz.fastadapter.FastAdapter
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A JSON accreditation of event 7; `more` adds fields. */
fun accJson(id: Int, released: Boolean = false, more: String = "") =
    """{"id":$id,"first_name":"Jan","last_name":"Novák $id","accreditation_type":"Press","is_released":$released$more}"""

/**
 * Runs the screen fully through setup with event id 7, the event that every server answer here
 * belongs to.
 */
fun openAccreditations(): AccreditationsActivity = Robolectric.buildActivity(
    AccreditationsActivity::class.java,
    Intent(ApplicationProvider.getApplicationContext(), AccreditationsActivity::class.java).putExtra(Config.EVENT_ID, 7)
).setup().get()

fun AccreditationsActivity.list(): RecyclerView = findViewById(R.id.recycler_view)

/**
 * Reads the model behind a position straight from the FastAdapter, so items can be checked without
 * a laid-out row.
 */
fun AccreditationsActivity.item(position: Int) =
    ((list().adapter as FastAdapter<*>).getItem(position) as AccreditationItemView).accreditationItem

/** The laid-out row at this position. */
fun AccreditationsActivity.row(position: Int): View {
    // Scrolling first and letting the looper run for 50 ms lays the row out; without that, the
    // view holder may not exist and the !! would throw.
    list().scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    return list().findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class AccreditationsTest {
    private val server = TestServer()
    /** List answers by "page:search". */
    private val pages = HashMap<String, String>()

    @Before
    fun setUp() {
        server.start()
        // Statistics answer 12 released out of 40, which feeds the count line.
        server.on("GET events/7/accreditations/statistics", """{"total_accreditations":40,"total_released_accreditations":12}""")
        answerPages()
    }

    /**
     * A key with no entry answers an empty array. The "1:" keys show that the app sends an empty
     * search when no term is set.
     */
    private fun answerPages() = server.answer("GET events/7/accreditations") { req ->
        val url = req.requestUrl!!
        reply(pages["${url.queryParameter("page")}:${url.queryParameter("search")}"] ?: "[]")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * For example, listed(5, from = 21) gives a JSON array of ids 21 to 25.
     */
    private fun listed(count: Int, from: Int = 1) = (from until from + count).joinToString(",", "[", "]") { accJson(it) }

    /** page:search of every list request so far. */
    private fun sent() = server.requested("GET events/7/accreditations").map {
        // Every list request is also checked to ask for 20 per page.
        assertEquals("20", it.requestUrl!!.queryParameter("per_page"))
        "${it.requestUrl!!.queryParameter("page")}:${it.requestUrl!!.queryParameter("search")}"
    }

    private fun rows(a: AccreditationsActivity) = a.list().adapter!!.itemCount

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun rowsShowTheAccreditationsAndTheReleasedCount() {
        pages["1:"] = "[" + accJson(1, true, ""","pickup_deadline":"1. 5.","partner":"Alza","released":"Odbaveno",""" +
            """"released_date":"2. 5.","publisher":"Eva","is_guest":true,"note":"Bez parkování"""") + "," + accJson(2) + "]"
        val a = openAccreditations()
        waitFor { rows(a) == 2 && a.findViewById<TextView>(R.id.accreditation_count).text.isNotEmpty() }

        // The count line joins the statistics 12 and 40.
        assertEquals("Počet odbavených akreditací 12 z 40", a.findViewById<TextView>(R.id.accreditation_count).text.toString())
        val full = a.row(0)
        assertEquals("Jan Novák 1", full.text(R.id.accreditation_name))
        assertEquals("Press", full.text(R.id.accreditation_state))
        assertEquals("1. 5.", full.text(R.id.accreditation_pickup_date))
        assertEquals("Alza", full.text(R.id.accreditation_partner))
        assertEquals("Odbaveno", full.text(R.id.accreditation_released))
        assertEquals("2. 5.", full.text(R.id.accreditation_released_date))
        assertEquals("Eva", full.text(R.id.accreditation_released_person))
        assertEquals("Bez parkování", full.text(R.id.accreditation_released_note))
        // The guest flag and the note make the guest icon, the note and its title visible.
        assertEquals(listOf(true, true, true), listOf(R.id.guest_icon, R.id.accreditation_released_note, R.id.accreditation_released_note_title).map { full.shown(it) })

        val bare = a.row(1)
        // A missing deadline and partner both fall back to Neuvedeno, and all three optional views
        // are hidden.
        assertEquals("Neuvedeno", bare.text(R.id.accreditation_pickup_date))
        assertEquals("Neuvedeno", bare.text(R.id.accreditation_partner))
        assertEquals(listOf(false, false, false), listOf(R.id.guest_icon, R.id.accreditation_released_note, R.id.accreditation_released_note_title).map { bare.shown(it) })
    }

    @Test
    fun scrollingAppendsLaterPagesAndRefreshStartsFromPageOne() {
        // The first load fails; a refresh after it fills the list.
        server.on("GET events/7/accreditations", "{}", 500)
        // The 500 answer leaves the list empty and shows a toast.
        val a = openAccreditations()
        waitFor { sent().size == 1 && ShadowToast.getLatestToast() != null }
        // Puts the page answers back in place of the failing one before the refresh.
        answerPages()
        pages["1:"] = listed(20)
        pages["2:"] = listed(5, from = 21)
        a.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()
        waitFor { rows(a) == 20 }

        // Bringing the last of 20 rows on screen loads page 2, which appends five rows.
        a.row(19)
        waitFor { rows(a) == 25 }
        assertEquals(21, a.item(20).id)
        // The failed load, the refresh and the scroll, in that order.
        assertEquals(listOf("1:", "1:", "2:"), sent().take(3))

        // Pull to refresh: page 1 replaces the list, and later pages load again afterwards.
        a.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()
        // The refresh asks for page 1 again and replaces the 25 rows with 20; the next scroll asks
        // for page 2 a second time.
        waitFor { rows(a) == 20 && sent().count { it == "1:" } == 3 }
        assertEquals(1, a.item(0).id)

        a.row(19)
        waitFor { rows(a) == 25 }
        assertEquals(2, sent().count { it == "2:" })
    }

    @Test
    fun searchShowsTheChipAndReloadsWithTheTermUntilTheChipIsTapped() {
        pages["1:"] = listed(20)
        pages["1:Jan"] = listed(20, from = 100)
        pages["2:Jan"] = listed(1, from = 200)
        val a = openAccreditations()
        waitFor { rows(a) == 20 }
        val chip = a.findViewById<TextView>(R.id.search_chip)
        val field = a.findViewById<EditText>(R.id.edit_search)

        // A term of only spaces counts as empty: no chip and no new request.
        field.setText("  ")
        a.findViewById<View>(R.id.icon_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, chip.visibility)
        assertEquals(listOf("1:"), sent())

        field.setText("Jan")
        a.findViewById<View>(R.id.icon_search).performClick()
        // The chip shows as soon as the icon is tapped, before the answer comes.
        assertEquals(View.VISIBLE, chip.visibility)
        assertEquals("Jan", chip.text.toString())
        waitFor { rows(a) == 20 }
        assertEquals(100, a.item(0).id)
        a.row(19)
        waitFor { rows(a) == 21 }
        // With a term set, paging carries the term too.
        assertEquals(listOf("1:", "1:Jan", "2:Jan"), sent())

        // Tapping the chip hides it, empties the field and reloads page 1 without a term.
        chip.performClick()
        assertEquals(View.GONE, chip.visibility)
        assertEquals("", field.text.toString())
        waitFor { rows(a) == 20 && a.item(0).id == 1 }
        assertEquals("1:", sent().last())
    }

    @Test
    fun checkIconTogglesTheReleaseAskingFirstWhenAnUnreleasedOneHasADeadline() {
        // Only the unreleased row with a deadline text asks first; the released row and the row
        // without a text change straight away.
        pages["1:"] = "[" + accJson(1, false, ""","deadline_text":"Vyzvednout do 12:00"""") + "," +
            accJson(2, true, ""","deadline_text":"Vyzvednout do 12:00"""") + "," + accJson(3) + "]"
        // Each PUT answers with the accreditation in the state it asked for, so the row shows what
        // the server accepted.
        for (id in 1..3) server.answer("PUT events/7/accreditations/$id") { req ->
            reply(accJson(id, req.requestUrl!!.queryParameter("is_released") == "true"))
        }
        val a = openAccreditations()
        waitFor { rows(a) == 3 }
        val puts = { id: Int -> server.requested("PUT events/7/accreditations/$id").map { it.requestUrl!!.queryParameter("is_released") } }

        a.row(0).findViewById<View>(R.id.checkStateWrapper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Upozornění", dialog.view.titleLayout.findViewById<TextView>(R.id.md_text_title).text.toString())
        assertEquals("Vyzvednout do 12:00", dialog.view.contentLayout.findViewById<TextView>(R.id.md_text_message).text.toString())
        // No request goes out while the warning waits for an answer.
        assertEquals(emptyList<String>(), puts(1))
        // Confirming sends is_released=true.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { a.item(0).isReleased == true }
        assertEquals(listOf("true"), puts(1))

        // A released one, and one without a deadline text, change at once.
        a.row(1).findViewById<View>(R.id.checkStateWrapper).performClick()
        a.row(2).findViewById<View>(R.id.checkStateWrapper).performClick()
        waitFor { a.item(1).isReleased == false && a.item(2).isReleased == true }
        assertEquals(listOf("false"), puts(2))
        assertEquals(listOf("true"), puts(3))
        // No second warning dialog was opened.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun scannedCodeOpensAReleasedAccreditationShowsItsAlertOrSaysItIsUnknown() {
        pages["1:"] = listed(2)
        // QR-1 finds accreditation 5 with an alert; any other token gets a 404 whose errors list
        // supplies the toast text.
        server.answer("GET events/7/accreditations/check") { req ->
            if (req.requestUrl!!.queryParameter("token") == "QR-1") reply(accJson(5, true, ""","alert":"Pouze sektor A""""))
            else reply("""{"errors":["Kód nenalezen"]}""", 404)
        }
        // Grants camera permission before the screen opens; the scans below then start the scanner
        // activity directly.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val a = openAccreditations()
        waitFor { rows(a) == 2 }

        // Taps the scan button, checks that the scanner was started and feeds its result back with
        // the code under QR_CODE.
        fun scan(code: String) {
            a.findViewById<View>(R.id.btn_qr_code).performClick()
            val scanner = shadowOf(a).nextStartedActivity
            assertEquals(ScanActivity::class.java.name, scanner.component!!.className)
            shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("QR_CODE", code))
        }

        scan("QR-1")
        // A successful scan also reloads page 1, seen as a second "1:" request.
        waitFor { shadowOf(a).peekNextStartedActivity() != null && sent().count { it == "1:" } == 2 }
        val detail = shadowOf(a).nextStartedActivity
        assertEquals(AccreditationActivity::class.java.name, detail.component!!.className)
        assertEquals(5, detail.getParcelableExtra<Accreditation>(Config.ACCREDITATION)!!.id)
        assertEquals(7, detail.getIntExtra(Config.EVENT_ID, 0))
        // The accreditation's alert is shown as a toast alongside the opening of its detail.
        assertEquals("Pouze sektor A", ShadowToast.getTextOfLatestToast())

        scan("NEZNAMY")
        waitFor { ShadowToast.getTextOfLatestToast() == "Kód nenalezen" }
        // An unknown code opens nothing.
        assertNull(shadowOf(a).nextStartedActivity)
    }
}

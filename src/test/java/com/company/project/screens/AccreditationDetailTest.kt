/*
 * Tests the accreditation detail screen against a local TestServer. One test reaches the screen
 * from a list row, so the intent is the one the list built. The other starts it directly with a
 * hand-made Accreditation. open waits until the name is bound, which marks the detail as filled
 * in.
 */
package com.company.project.screens

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.company.project.R
import com.company.project.TestServer
import com.company.project.model.Accreditation
import com.company.project.presentation.Config
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.reply
import com.company.project.waitFor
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

@RunWith(RobolectricTestRunner::class)
class AccreditationDetailTest {
    private val server = TestServer()

    @Before
    fun setUp() {
        // Started before every test and stopped after it, so answers never leak between tests.
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(intent: Intent): AccreditationActivity {
        val activity = Robolectric.buildActivity(AccreditationActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.accreditation_name).text.isNotEmpty() }
        return activity
    }

    private fun AccreditationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AccreditationActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aRowOpensTheDataBoundDetailAndBackCloses() {
        val page = "[" + accJson(4, true, ""","pickup_deadline":"1. 5.","partner":"Alza",""" +
            """"released":"Odbaveno","released_date":"2. 5.","publisher":"Eva","note":"Bez parkování","logo":"/logos/4.png"""") + "]"
        // Only page 1 has the row; later pages are empty, so the list stops at one item.
        server.answer("GET events/7/accreditations") { reply(if (it.requestUrl!!.queryParameter("page") == "1") page else "[]") }
        val list = openAccreditations()
        waitFor { list.list().adapter!!.itemCount == 1 }
        list.row(0).performClick()

        // Builds the detail from the intent that the row click started.
        val detail = open(shadowOf(list).nextStartedActivity)
        assertEquals("Detail akreditace", detail.supportActionBar!!.title)
        assertEquals("Jan Novák 4", detail.text(R.id.accreditation_name))
        assertEquals("Press", detail.text(R.id.accreditation_state))
        assertEquals("1. 5.", detail.text(R.id.accreditation_pickup_date))
        assertEquals("Alza", detail.text(R.id.accreditation_partner))
        assertEquals("Odbaveno", detail.text(R.id.accreditation_released))
        assertEquals("2. 5.", detail.text(R.id.accreditation_released_date))
        assertEquals("Eva", detail.text(R.id.accreditation_released_person))
        assertEquals("Bez parkování", detail.text(R.id.accreditation_released_note))
        assertTrue(detail.shown(R.id.accreditation_released_note) && detail.shown(R.id.accreditation_released_note_title))
        // The logo path is loaded from the test server, so seeing its request proves the image was
        // fetched.
        waitFor { server.requested("GET /logos/4.png").isNotEmpty() }

        detail.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun withoutANoteOrDeadlineTheDetailHidesTheNoteAndSaysSo() {
        // Only the id, type and names are set; every optional field is null.
        val bare = Accreditation(9, "Press", null, "Jan", "Bez", null, false, false, null, null, null, null, null, null, null, null)
        val detail = open(Intent(ApplicationProvider.getApplicationContext(), AccreditationActivity::class.java)
            .putExtra(Config.ACCREDITATION, bare).putExtra(Config.EVENT_ID, 7))
        assertEquals("Jan Bez", detail.text(R.id.accreditation_name))
        // A missing deadline shows the Neuvedeno placeholder.
        assertEquals("Neuvedeno", detail.text(R.id.accreditation_pickup_date))
        // Without a note, both the note and its title are hidden.
        assertFalse(detail.shown(R.id.accreditation_released_note) || detail.shown(R.id.accreditation_released_note_title))
    }
}

/*
 * Follows one invite from the invites list into its detail screen. The detail shows the invite's
 * fields, lists, note and logo. Its button releases the invite with a PUT and changes its text and
 * colours, and a refused PUT leaves it unchanged. Going back hands the release state and row
 * position to the list as the activity result, which recolours the row's icon. The list and detail
 * activities are built separately, so the test passes the started intent and the result between
 * them itself.
 */
package com.company.project.screens

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.company.project.R
import com.company.project.TestServer
import com.company.project.presentation.Config
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.company.project.reply
import com.company.project.waitFor
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteDetailTest : InviteScreens {
    private val server = TestServer()

    @Before
    fun setUp() { server.start() }

    @After
    fun tearDown() = server.stop()

    /**
     * The release fields (publisher and released_date) are appended only when released is true, so
     * the detail can only show them after a release.
     */
    private fun invite(released: Boolean) = inviteJson(1, released, ""","valid_days":["20.06.2025","21.06.2025"],""" +
        """"accreditation_types":["VIP"],"dynamic_form_data":[{"label":"Strava","value":"Vegan"},{"label":"Osob","value":null}],""" +
        """"note":"Parkuje P2","logo":"/logos/1.png"""" +
        (if (released) ""","publisher":"vedouci@example.com","released_date":"19.06.2025 17:40"""" else ""))

    /**
     * A hidden view yields null, so fields the screen hides compare as null in the lists below.
     */
    private fun TextView.shown() = if (visibility == View.VISIBLE) text.toString() else null

    private fun InviteDetailActivity.button() = findViewById<TextView>(R.id.btn_qr_code)

    /**
     * The pair is the button background's fill colour and stroke colour, as recorded by the
     * GradientDrawable shadow.
     */
    private fun InviteDetailActivity.buttonColours() =
        shadowOf(button().background as GradientDrawable).let { it.lastSetColor to it.strokeColor }

    @Test
    fun detailShowsTheInviteTogglesItsReleaseAndHandsTheStateToTheRow() {
        val backend = InvitesBackend(server, 1, row = { _, released -> invite(released) })
        val put = AtomicBoolean()
        // The PUT answer records whether the body asked for a release, and marks invite 1 released
        // so the list and statistics follow.
        server.answer("PUT events/7/invited_people/1") { req ->
            put.set(req.body.readUtf8() == """{"invited_person_card":{"is_released":true}}""")
            backend.released.add(1)
            reply(invite(true))
        }
        // Until the PUT has happened the single-invite GET answers 404, so nothing the first
        // assertions see can come from it.
        server.answer("GET events/7/invited_people/1") { if (put.get()) reply(invite(true)) else reply("{}", 404) }
        val list = openInvites()
        waitFor { list.shownIds() == listOf(1) }
        list.list().row(0).performClick()
        // Peeking leaves the start queued, and its intent is reused later to deliver the detail's
        // result back to the list.
        val opened = shadowOf(list).peekNextStartedActivityForResult()
        val detail = Robolectric.buildActivity(InviteDetailActivity::class.java, opened.intent).setup().get()
        // The logo path from the JSON is requested from the server, and waiting for that request
        // means the detail has bound the invite.
        waitFor { server.requested("GET /logos/1.png").isNotEmpty() }

        fun shown(vararg ids: Int) = ids.map { detail.findViewById<TextView>(it).shown() }
        // The release person and date are hidden before the release, so they come back as null.
        assertEquals(listOf("Host 1", "host1@example.com", "60001", "Pozváno", "Parkuje P2", null, null),
            shown(R.id.name_user, R.id.name_email, R.id.name_phone, R.id.name_state, R.id.note, R.id.name_release_person, R.id.name_release_date))
        assertEquals(listOf("20.06.2025", "21.06.2025"), (0..1).map { (detail.list(R.id.rv_days).row(it) as TextView).text.toString() })
        assertEquals("VIP", (detail.list(R.id.rv_acr).row(0) as TextView).text.toString())
        // A form entry whose value is null shows the placeholder text instead of a value.
        assertEquals(listOf("Strava", "Vegan", "Osob", "Neuvedeno"),
            (0..1).flatMap { i -> detail.list(R.id.rv_forms).row(i).let { listOf(it.text(R.id.txt_label), it.text(R.id.name_value)) } })
        assertEquals("Odbavit pozvánku", detail.button().text.toString())
        // Before the release the button is orange, with a darker orange stroke.
        assertEquals(color(R.color.colorOrange) to color(R.color.colorOrangeDark), detail.buttonColours())

        detail.button().performClick()
        // The release fields appear with the values from the PUT reply.
        waitFor { shown(R.id.name_release_person, R.id.name_release_date) == listOf("vedouci@example.com", "19.06.2025 17:40") }
        assertEquals(true, put.get())
        assertEquals("Pozvánka odbavena", detail.button().text.toString())
        assertEquals(color(R.color.colorGreen) to color(R.color.colorGreenDark), detail.buttonColours())

        // a refused update shows its toast and leaves the button as it was
        server.on("PUT events/7/invited_people/1", """{"errors":["x"]}""", 500)
        detail.button().performClick()
        // Here the test waits on the text itself, not just any toast, so a toast left from an
        // earlier step cannot satisfy it.
        waitFor { ShadowToast.getTextOfLatestToast() == "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme." }
        assertEquals("Pozvánka odbavena", detail.button().text.toString())

        detail.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        val result = shadowOf(detail).resultIntent
        // The result carries the new release state and the row position, 0 for the only row.
        assertEquals(true to 0, result.getBooleanExtra(Config.INVITE_IS_RELEASED, false) to result.getIntExtra(Config.POSITION, -1))
        // The row stays grey until the result reaches the list.
        assertEquals(color(R.color.colorGray), list.list().row(0).iconColor())
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, result)
        idle()
        assertEquals(color(R.color.colorGreen), list.list().row(0).iconColor())
    }
}

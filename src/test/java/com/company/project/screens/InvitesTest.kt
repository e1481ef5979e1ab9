/*
 * Holds what the invite tests share: inviteJson builds one invite of event 7, InviteScreens opens
 * the list through the event detail and reads its rows, and InvitesBackend answers the paged list
 * and statistics for a given count. The list tests cover three flows. Toggling a row's release
 * updates its icon and the released count. Scrolling loads 20-invite pages until an empty page,
 * and a refresh starts again at page 1. A scanned QR code filters the list until its chip is
 * tapped.
 */
package com.company.project.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.company.project.R
import com.company.project.TestServer
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.InviteItemView
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.reply
import com.company.project.pull
import com.company.project.waitFor
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One invite of event 7 as the API sends it. */
internal fun inviteJson(id: Int, released: Boolean = false, more: String = "") =
    """{"id":$id,"event_id":7,"label":"Host $id","email":"host$id@example.com","phone":"6000$id",""" +
        """"company":"Firma $id","status":"invited","color":"#4CAF50","is_released":$released$more}"""

/** What the invite screen tests share: opening the list and a look at its rows. */
interface InviteScreens {
    /** Opens the invites list the way the event detail's invites button does. */
    fun openInvites(): InvitesActivity {
        // The detail is started for event 7 with no gates answer, because only its invites button
        // is used here.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, Intent().putExtra(Config.EVENT_ID, 7)).setup().get()
        detail.findViewById<View>(R.id.btn_invites).performClick()
        // The intent the button started is handed to a separately built InvitesActivity, since
        // Robolectric does not launch it.
        return Robolectric.buildActivity(InvitesActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun Activity.list(id: Int = R.id.recycler_view): RecyclerView = findViewById(id)

    /** The invite ids the list shows, in order. */
    fun InvitesActivity.shownIds(): List<Int?> {
        val adapter = list().adapter as FastAdapter<*>
        // Only InviteItemView items count, so any other item in the adapter is skipped.
        return (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? InviteItemView)?.inviteItem?.id }
    }

    fun RecyclerView.row(position: Int): View {
        // Scrolling and idling binds the row, and scrolling to the last row is also what triggers
        // the next page in the paging tests.
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.iconColor() = (findViewById<IconicsImageView>(R.id.checkState).icon as IconicsDrawable).color

    /**
     * The colour is resolved from the application context, so it matches what the screen resolves
     * from the same resources.
     */
    fun color(id: Int) = ContextCompat.getColor(ApplicationProvider.getApplicationContext(), id)
}

/**
 * Event 7's invites 1..total as the API pages them (20 a page), only those [match] lets through,
 * and their statistics; [released] holds the released ids.
 */
internal class InvitesBackend(
    private val server: TestServer,
    total: Int,
    row: (Int, Boolean) -> String = { id, released -> inviteJson(id, released) },
    match: (HttpUrl, Int) -> Boolean = { _, _ -> true }
) {
    // The answer lambdas may run off the test thread while tests add ids here, so a concurrent set
    // is used.
    val released: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    init {
        server.answer("GET events/7/invited_people") { req ->
            val page = req.requestUrl.queryParameter("page")!!.toInt()
            // Page p gets the matching ids from (p-1)*20+1 on, at most 20. With 45 invites, page 3
            // gives ids 41 to 45 and page 4 an empty list.
            val ids = (1..total).filter { match(req.requestUrl, it) }.drop((page - 1) * 20).take(20)
            reply(ids.joinToString(",", "[", "]") { row(it, it in released) })
        }
        server.answer("GET events/7/invited_people/statistics") {
            // The released count is the current size of `released`, so a PUT answer that adds to
            // it changes the next statistics answer.
            reply("""{"total_invite":$total,"total_released_invite":${released.size}}""")
        }
    }

    /** The query of every list request so far. */
    fun queries(): List<HttpUrl> = server.requested("GET events/7/invited_people").map { it.requestUrl }
}

@RunWith(RobolectricTestRunner::class)
class InvitesTest : InviteScreens {
    private val server = TestServer()

    @Before
    fun setUp() { server.start() }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rowsShowTheInvitesAndTheCheckIconTogglesTheRelease() {
        // Invite 2 has no email, phone or company and is rejected, to exercise the placeholders.
        val backend = InvitesBackend(server, 2, row = { id, released ->
            if (id == 1) inviteJson(1, released)
            else """{"id":2,"event_id":7,"label":"Host 2","status":"rejected","is_released":$released}"""
        })
        // Invite 2 starts released, so the count reads 1 of 2.
        backend.released.add(2)
        // Only a body asking for release marks invite 1 as released, and the reply carries the
        // matching state.
        server.answer("PUT events/7/invited_people/1") { req ->
            val released = req.body.readUtf8() == """{"invited_person_card":{"is_released":true}}"""
            if (released) backend.released.add(1)
            reply(inviteJson(1, released))
        }
        val activity = openInvites()
        waitFor { activity.shownIds() == listOf(1, 2) && activity.findViewById<TextView>(R.id.invites_count).text.isNotEmpty() }
        assertEquals("Počet odbavených pozvánek 1 z 2", activity.findViewById<TextView>(R.id.invites_count).text.toString())

        val first = activity.list().row(0)
        assertEquals(listOf("Host 1", "host1@example.com", "60001", "Firma 1", "Pozváno"),
            listOf(R.id.invite_name, R.id.invite_email, R.id.invite_phone, R.id.invite_company, R.id.invite_state).map { first.text(it) })
        // The row tints its state dot with the invite's color field using SRC_ATOP.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#4CAF50"), PorterDuff.Mode.SRC_ATOP),
            first.findViewById<ImageView>(R.id.invite_color_state).colorFilter)
        assertEquals(color(R.color.colorGray), first.iconColor())
        val second = activity.list().row(1)
        // Missing phone and company show the placeholder text.
        assertEquals(listOf("Neuvedeno", "Neuvedeno", "Zamítnuto"),
            listOf(R.id.invite_phone, R.id.invite_company, R.id.invite_state).map { second.text(it) })
        // A released invite's check icon is green and an unreleased one grey.
        assertEquals(color(R.color.colorGreen), second.iconColor())

        activity.list().row(0).findViewById<View>(R.id.checkStateWrapper).performClick()
        // Paging on to the empty second page reloads the count as well, and that answer may come
        // before the update itself: the row and the count are awaited together.
        waitFor {
            activity.findViewById<TextView>(R.id.invites_count).text.toString() == "Počet odbavených pozvánek 2 z 2" &&
                activity.list().row(0).iconColor() == color(R.color.colorGreen)
        }
        // The toggle sends exactly one PUT.
        assertEquals(1, server.requested("PUT events/7/invited_people/1").size)
    }

    @Test
    fun scrollingBringsTheNextPagesAndRefreshStartsAgainFromPageOne() {
        // The first load fails; a refresh after it fills the list.
        server.on("GET events/7/invited_people", "{}", 500)
        val activity = openInvites()
        waitFor { server.requested("GET events/7/invited_people").size == 1 && ShadowToast.getLatestToast() != null }
        // Building the backend after the failed load replaces the 500 answer for the refresh that
        // follows.
        val backend = InvitesBackend(server, 45)
        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()
        waitFor { activity.shownIds().size == 20 }
        activity.list().row(19)
        waitFor { activity.shownIds().size == 40 }
        activity.list().row(39)
        waitFor { activity.shownIds().size == 45 }
        // Scrolling to the last row asks for page 4, which is empty, so the list stays at 45.
        activity.list().row(44)
        waitFor { backend.queries().size == 5 }
        assertEquals((1..45).toList(), activity.shownIds())
        // The failed load and the refresh both request page 1, and then pages 2 to 4 follow.
        assertEquals(listOf("1", "1", "2", "3", "4"), backend.queries().map { it.queryParameter("page") })

        activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()
        // A refresh replaces the 45 rows with page 1 and does not append to them.
        waitFor { backend.queries().size == 6 && activity.shownIds() == (1..20).toList() }
        activity.list().row(19)
        waitFor { activity.shownIds().size == 40 }
        assertEquals((1..40).toList(), activity.shownIds())
        assertEquals(listOf("1", "2"), backend.queries().drop(5).map { it.queryParameter("page") })
    }

    @Test
    fun aScannedCodeFiltersByQrUntilItsChipIsTapped() {
        // A request with no qr parameter matches every invite, and one with a qr parameter matches
        // only the invite whose code equals it.
        val backend = InvitesBackend(server, 30, match = { url, id -> url.queryParameter("qr").let { it == null || it == "QR-$id" } })
        val activity = openInvites()
        waitFor { activity.shownIds().size == 20 }
        // Granting before the click lets the button start the scanner directly.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.btn_qr_code).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component!!.className)

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("QR_CODE", "QR-25"))
        waitFor { activity.shownIds() == listOf(25) }
        assertEquals("QR: QR-25", activity.list(R.id.recycler_view_filter).row(0).let { (it as TextView).text.toString() })
        // The first query is the unfiltered load, and every query after it must carry the scanned
        // code, starting at page 1.
        val scanned = backend.queries().drop(1)
        assertEquals("1", scanned[0].queryParameter("page"))
        assertEquals(listOf("QR-25"), scanned.map { it.queryParameter("qr") }.distinct())

        // Tapping the QR chip removes the filter and reloads the unfiltered first page.
        activity.list(R.id.recycler_view_filter).row(0).performClick()
        waitFor { activity.shownIds() == (1..20).toList() }
        assertEquals(0, activity.list(R.id.recycler_view_filter).adapter!!.itemCount)
    }
}

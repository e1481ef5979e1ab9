/*
 * Checks the events list screen. It shows one row per event from "GET events", and a tap opens the
 * event detail with that event's id. No events shows the empty card, while a failed load shows a
 * toast and leaves the list empty. Pull to refresh requests the list again and replaces its rows.
 * Every test registers the answer before building the activity, because setup() already starts the
 * first load.
 */
package com.company.project.screens

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.company.project.R
import com.company.project.TestServer
import com.company.project.presentation.Config
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.pull
import com.company.project.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val server = TestServer()

    @Before
    fun setUp() {
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Measuring and laying out the list at 1000×2000 on each call binds the rows added since the
     * last layout, so `findViewHolderForAdapterPosition` finds them.
     */
    private fun EventsActivity.list() = findViewById<RecyclerView>(R.id.recycler_view).apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    /**
     * The names are read from the bound row views, so this checks what is on screen and not only
     * the adapter data.
     */
    private fun EventsActivity.rowNames() = list().let { list ->
        (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.service_title).text.toString()
        }
    }

    private fun EventsActivity.pullToRefresh() = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).pull()

    @Test
    fun listsOneRowPerEventAndOpensTheTappedOne() {
        server.on("GET events", """[{"id":4,"name":"Festival"},{"id":9,"name":"Koncert"}]""")
        val activity = Robolectric.buildActivity(EventsActivity::class.java).setup().get()

        waitFor { activity.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("Festival", "Koncert"), activity.rowNames())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_card_view).visibility)

        // Row 1 is event 9, so the started intent must carry id 9.
        activity.list().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, next.component!!.className)
        assertEquals(9, next.getIntExtra(Config.EVENT_ID, 0))
    }

    @Test
    fun noEventsShowTheEmptyCard() {
        server.on("GET events", "[]")
        val activity = Robolectric.buildActivity(EventsActivity::class.java).setup().get()

        waitFor { activity.findViewById<View>(R.id.empty_card_view).visibility == View.VISIBLE }
        assertEquals(0, activity.list().adapter!!.itemCount)
    }

    @Test
    fun errorShowsTheToastAndPullToRefreshReloads() {
        // A 500 answer shows the general error toast, and the list stays empty.
        server.on("GET events", """{"errors":["x"]}""", 500)
        val activity = Robolectric.buildActivity(EventsActivity::class.java).setup().get()

        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Nastala chyba. Na opravě problému pracujeme.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.list().adapter!!.itemCount)

        // The new answer has to be registered before pulling, because the refresh requests the
        // list again.
        server.on("GET events", """[{"id":1,"name":"Veletrh"}]""")
        activity.pullToRefresh()
        waitFor { activity.list().adapter!!.itemCount == 1 }
        assertEquals(listOf("Veletrh"), activity.rowNames())

        server.on("GET events", """[{"id":1,"name":"Veletrh"},{"id":2,"name":"Ples"}]""")
        activity.pullToRefresh()
        waitFor { activity.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("Veletrh", "Ples"), activity.rowNames())
        // Three requests: the failed first load and two refreshes.
        assertEquals(3, server.requested("GET events").size)
        // The refresh indicator is turned off once the load completes.
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)

        // a refresh that brings no events leaves the empty card alone, without the old rows
        server.on("GET events", "[]")
        activity.pullToRefresh()
        // Waiting for the empty card, then checking the adapter count, shows the old rows were
        // dropped too.
        waitFor { activity.findViewById<View>(R.id.empty_card_view).visibility == View.VISIBLE }
        assertEquals(0, activity.list().adapter!!.itemCount)
    }
}

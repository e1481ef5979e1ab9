/*
 * Robolectric tests for three screens that need no server: the calendar grid, the one-slide intro
 * and the gate spinner's adapter. Each test builds its activity with
 * Robolectric.buildActivity(...).setup(), which takes it through create, start and resume, and
 * then reads views by id. Some views only exist after a later pass, such as the calendar's bound
 * cells and the spinner's selected row. In those cases the test first runs the main looper or a
 * measure and layout pass itself, then looks the views up.
 */
package com.company.project.screens

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.company.project.R
import com.company.project.model.Gate
import com.company.project.presentation.adapters.GateAdapter
import com.company.project.presentation.screens.calendar.CalendarActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.slides.SlideActivity
import com.company.project.presentation.screens.slides.SlideOneFragment
import com.company.project.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {

    @Test
    fun calendarIsASevenColumnGridOfFortyTwoCellsHeadedByTheWeekdays() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // Runs main-looper tasks due within the next 50 ms so the grid lays out and binds its
        // cells. findViewHolderForAdapterPosition returns null for a position that has not been
        // laid out, so the !! calls below would throw without this step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals(7, (grid.layoutManager as GridLayoutManager).spanCount)
        // 42 cells are six rows of seven columns.
        assertEquals(42, grid.adapter!!.itemCount)
        // Positions 0 to 6 form the first row, so they are the weekday header; the test expects
        // the seven labels in this exact order.
        val header = (0..6).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.info_header).text.toString() }
        assertEquals(listOf("Po", "Ut", "St", "Ct", "Pa", "So", "Ne"), header)
        // Position 7 is the first cell of the second row, the first row below the header, and it
        // must carry the info_text view.
        assertTrue(grid.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<View>(R.id.info_text) != null)
    }

    @Test
    fun introShowsOneSlideWithItsImageAndItsLoginButtonOpensTheLogin() {
        val activity = Robolectric.buildActivity(SlideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(1, pager.adapter!!.count)
        // Counts only SlideOneFragment instances, so a second copy of the slide added by the
        // fragment manager would fail the test even though the pager reports one page.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is SlideOneFragment })

        val image = activity.findViewById<ImageView>(R.id.img)
        // The image may not have its drawable yet when setup returns, so the test waits for it
        // before going on.
        waitFor { image.drawable != null }
        activity.findViewById<View>(R.id.btn_login).performClick()
        // nextStartedActivity takes the intent that the click recorded on the activity's shadow.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun gateSpinnerShowsEachGateAndTheSwitchingLabelOnlyForASwitchingGate() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // The expected pairs below give the switching label only to the first gate, the one built
        // with true as its third argument.
        val gates = listOf(Gate(1, false, true, "Hlavní vchod"), Gate(2, false, false, "Zadní vchod"))
        // The Spinner is built in code rather than from a layout, so it tests GateAdapter on its
        // own, with the calendar activity only serving as context.
        val spinner = Spinner(activity).apply { adapter = GateAdapter(activity, gates) }
        assertEquals(2, spinner.count)

        val shown = { row: View -> row.findViewById<TextView>(R.id.gates_item).text.toString() to (row.findViewById<View>(R.id.gates_type).visibility == View.VISIBLE) }
        for ((position, expected) in listOf(0 to ("Hlavní vchod" to true), 1 to ("Zadní vchod" to false))) {
            spinner.setSelection(position)
            // selectedView is only rebuilt when the spinner lays out its children, so every new
            // selection is followed by a measure and layout pass.
            spinner.measure(0, 0)
            spinner.layout(0, 0, 400, 100)
            assertEquals(expected, shown(spinner.selectedView))
        }
        // The drop-down list hands a row back for another position.
        val adapter = spinner.adapter
        // The inner call makes a fresh row for position 0, whose switching label is visible, and
        // passes it in as the recycled row for position 1. The assertion expects the label hidden,
        // so a row bound without resetting the visibility would fail here.
        assertEquals("Zadní vchod" to false, shown(adapter.getDropDownView(1, adapter.getDropDownView(0, null, spinner), spinner)))
    }
}

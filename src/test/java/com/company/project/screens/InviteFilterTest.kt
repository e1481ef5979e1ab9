/*
 * Covers the filter form opened from the invites list. Its state, date and company pickers and
 * email field build a Filter, which the form returns as its activity result. The list shows that
 * Filter as chips and reloads page 1 with matching query parameters, then pages on with the same
 * criteria. Tapping a chip drops that criterion and reloads. An empty form shows only a toast.
 * `openForm` has to come before `returnTo`, which takes the start that `openForm` left queued.
 */
package com.company.project.screens

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.list.getRecyclerView
import com.company.project.R
import com.company.project.TestServer
import com.company.project.model.Company
import com.company.project.model.Filter
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteFilterTest : InviteScreens {
    private val server = TestServer()

    @Before
    fun setUp() { server.start() }

    @After
    fun tearDown() = server.stop()

    /** Opens the filter form from the list's filter icon. */
    private fun openForm(list: InvitesActivity): FilterIntentActivity {
        // The filter menu item starts the form for a result. Peeking leaves that start queued for
        // `returnTo`.
        shadowOf(list).clickMenuItem(R.id.filter)
        val started = shadowOf(list).peekNextStartedActivityForResult()
        assertEquals(FilterIntentActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(FilterIntentActivity::class.java, started.intent).setup().get()
    }

    /** Hands the form's result back to the list, as the platform does. */
    private fun returnTo(list: InvitesActivity, form: FilterIntentActivity) =
        shadowOf(list).receiveResult(shadowOf(list).nextStartedActivityForResult.intent,
            shadowOf(form).resultCode, shadowOf(form).resultIntent)

    private fun latestDialog(): MaterialDialog {
        // Idling first lets the dialog opened by the previous click get created before it is
        // fetched.
        idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun RecyclerView.rowTexts() = (0 until adapter!!.itemCount).map { row(it).text(R.id.md_title) }

    @Test
    fun thePickersFillAFilterThatReloadsTheListAndItsChipsDropCriteria() {
        // A company with a null name still gets a row, shown with empty text.
        server.on("GET companies", """[{"id":3,"name":"ACME s.r.o."},{"id":4,"name":"Beta"},{"id":5,"name":null}]""")
        // 45 invites fill two full pages of 20, so the list holds 20 rows after the first load.
        val backend = InvitesBackend(server, 45)
        val list = openInvites()
        waitFor { list.shownIds().size == 20 }
        val form = openForm(list)
        assertEquals("Filtrování", form.supportActionBar!!.title)

        form.findViewById<View>(R.id.edit_state).performClick()
        val states = latestDialog().getRecyclerView()
        assertEquals(listOf("Zamítnuto", "Potvrzeno", "Pozváno", "Ruční úprava"), states.rowTexts())
        states.row(0).performClick()
        assertEquals("Zamítnuto", form.findViewById<EditText>(R.id.edit_state).text.toString())

        form.findViewById<View>(R.id.edit_change_from).performClick()
        // The picker's month is zero-based, so setDate(2025, 2, 5) picks 5 March and the field
        // shows "05.03.2025".
        latestDialog().apply { view.findViewById<DatePicker>(R.id.datetimeDatePicker).setDate(2025, 2, 5, true) }.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("05.03.2025", form.findViewById<EditText>(R.id.edit_change_from).text.toString())

        // The company list loads asynchronously, so the test waits for the dialog's adapter to be
        // filled before opening the dialog.
        waitFor { form.companyDialog!!.adapter.companies.isNotEmpty() }
        form.findViewById<View>(R.id.edit_company).performClick()
        val companies = latestDialog().view.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("ACME s.r.o.", "Beta", ""), companies.rowTexts())
        // The search narrows the list as the text changes and ignores case, so "acm" keeps only
        // the first company.
        latestDialog().view.findViewById<EditText>(R.id.edit_search).setText("acm")
        assertEquals(listOf("ACME s.r.o."), companies.rowTexts())
        companies.row(0).performClick()
        assertEquals("ACME s.r.o.", form.findViewById<EditText>(R.id.edit_company).text.toString())
        form.findViewById<EditText>(R.id.edit_email).setText("jan@example.com")

        shadowOf(form).clickMenuItem(R.id.filter)
        // The state is kept as its displayed label, and the company as its id with its name.
        assertEquals(Filter("", "", "", "", "Zamítnuto", "jan@example.com", "05.03.2025", "", Company(3, "ACME s.r.o.")),
            shadowOf(form).resultIntent.getParcelableExtra<Filter>("FILTER_DATA"))
        returnTo(list, form)
        val chips = list.list(R.id.recycler_view_filter)
        // Two list requests: the first load and the reload for the new filter.
        waitFor { backend.queries().size == 2 }
        assertEquals(listOf("Email: jan@example.com", "Stav: Zamítnuto", "Datum od: 05.03.2025", "Společnost: ACME s.r.o."),
            (0 until chips.adapter!!.itemCount).map { (chips.row(it) as TextView).text.toString() })
        val criteria = { i: Int -> backend.queries()[i].let { q -> listOf("page", "state", "email", "date_from", "company_id").map { q.queryParameter(it) } } }
        // The state label is sent as the API value "rejected", and the filtered load starts again
        // at page 1.
        assertEquals(listOf("1", "rejected", "jan@example.com", "05.03.2025", "3"), criteria(1))

        waitFor { list.shownIds().size == 20 }
        // Scrolling to the last of the 20 rows brings page 2, which has to keep the same criteria.
        list.list().row(19)
        waitFor { backend.queries().size == 3 }
        assertEquals(listOf("2", "rejected", "jan@example.com", "05.03.2025", "3"), criteria(2))

        // Chip 1 is the state chip. Removing it reloads from page 1 without a state and leaves
        // three chips.
        chips.row(1).performClick()
        waitFor { backend.queries().size == 4 }
        assertEquals(listOf("1", null, "jan@example.com", "05.03.2025", "3"), criteria(3))
        assertEquals(3, chips.adapter!!.itemCount)
    }

    @Test
    fun anEmptyFormOnlyTellsSo() {
        val backend = InvitesBackend(server, 5)
        val list = openInvites()
        waitFor { list.shownIds().size == 5 }
        val form = openForm(list)
        // Submitting the form with nothing filled in.
        form.findViewById<View>(R.id.btn_qr).performClick()
        returnTo(list, form)

        assertEquals("Bez zvoleného filtrování.", ShadowToast.getTextOfLatestToast())
        idle()
        // No reload follows, so the first load is still the only list request.
        assertEquals(1, backend.queries().size)
        assertEquals(0, list.list(R.id.recycler_view_filter).adapter!!.itemCount)
    }
}

/*
 * Robolectric tests of sign-in, the domain picker, the main screen and the saved language, run
 * against a TestServer started before and stopped after every test. server.on sets the canned
 * answer for a route, and server.requested returns what the app sent there. So each test registers
 * its answer before acting and reads the recorded request afterwards. Session and URLManager are
 * built over the same default SharedPreferences the app uses, which is how tests seed a login or
 * read back what a screen stored. signIn only fills both fields and clicks login; each caller then
 * waits itself for the outcome it expects.
 */
package com.company.project.screens

import android.os.Looper
import android.preference.PreferenceManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.company.project.App
import com.company.project.R
import com.company.project.TestServer
import com.company.project.presentation.Session
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.util.URLManager
import com.company.project.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = TestServer()
    /**
     * A getter, so each use looks up the preferences of the current application rather than
     * holding one instance.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>())

    @Before
    fun setUp() {
        // Each test gets its own running server. JUnit runs the @After stop even when the test
        // fails, so the port is released for the next test.
        server.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun signIn(email: String, password: String): LoginActivity {
        // Returns as soon as the click is made; nothing here waits for the request or its answer.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_email).setText(email)
        activity.findViewById<EditText>(R.id.edit_password).setText(password)
        activity.findViewById<TextView>(R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun domainDialogListsTheHostsAndKeepsThePick() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.setting_icon).performClick()
        // The click shows the dialog through the main looper, so pending tasks are run before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Volba domény", dialog.view.titleLayout.findViewById<TextView>(R.id.md_text_title).text.toString())
        val list = dialog.getRecyclerView()
        assertEquals(URLManager.items.size, list.adapter!!.itemCount)
        // The list is not attached to a laid-out window, so it is measured and laid out at 1000 by
        // 1000 by hand. Without that, no view holder exists for position 0 and the !! below
        // throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()

        // The pick must show in three places: the label on the login screen, the stored position,
        // and the host URL kept under the URLManager_HOST key.
        assertEquals(URLManager.items[0], activity.findViewById<TextView>(R.id.setting_selected_endpoint).text.toString())
        assertEquals(0, URLManager(prefs).currentSelectedHostPosition)
        assertEquals(URLManager.urls[0], prefs.getString("URLManager_HOST", null))

        // The next request goes to the kept host.
        server.on("POST sessions", """{"token":"t","email":"a@example.com"}""")
        signIn("a@example.com", "x")
        waitFor { server.requested("POST sessions").isNotEmpty() }
        // The Host header must name localhost:8089, the test server. This shows the request built
        // after the pick used the host the test expects at index 0.
        assertEquals("localhost:8089", server.requested("POST sessions")[0].getHeader("Host"))
    }

    @Test
    fun rightCredentialsKeepTheSessionAndOpenTheMainScreen() {
        server.on("POST sessions", """{"token":"tok-1","email":"staff@example.com"}""")
        val activity = signIn("staff@example.com", "heslo")

        // peek leaves the intent in the queue, so the assertion on the next line can still take it
        // with nextStartedActivity.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val session = Session(prefs)
        assertEquals("tok-1", session.getCurrentToken())
        assertEquals("staff@example.com", session.getEmail())
        // The body is form-encoded, so the @ in the e-mail is sent as %40 and the fields arrive as
        // email=...&password=....
        assertEquals("email=staff%40example.com&password=heslo", server.requested("POST sessions")[0].body.readUtf8())
    }

    @Test
    fun wrongCredentialsShowTheErrorAndStay() {
        // The server answers 401 with an errors list, which the app must treat as a failed login.
        server.on("POST sessions", """{"errors":["Špatné heslo"]}""", 401)
        val activity = signIn("staff@example.com", "spatne")

        waitFor { ShadowToast.getLatestToast() != null }
        // The toast text is a fixed message, not the Špatné heslo text the server sent, so this
        // also checks that the server's error is not shown.
        assertEquals("Nastala chyba během přihlašování. Na opravě problému pracujeme.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // No session must be kept after the failed attempt.
        assertFalse(Session(prefs).isLoginProps)
    }

    @Test
    fun mainScreenShowsTheUserAndLogsOut() {
        // The session is seeded before the activity is built because the screen reads the e-mail
        // while it is being set up.
        Session(prefs).apply { setCurrentToken("tok"); setEmail("staff@example.com") }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("Přehled", activity.supportActionBar!!.title)
        assertEquals("staff@example.com", activity.findViewById<TextView>(R.id.email).text.toString())

        activity.findViewById<android.view.View>(R.id.btn_events).performClick()
        assertEquals(EventsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<android.view.View>(R.id.btn_logout).performClick()
        // Each nextStartedActivity call takes one intent off the queue. So this check sees the
        // intent started by logout, not the events intent again.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(Session(prefs).isLoginProps)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun savedLanguageIsAppliedBeforeResourcesAreRead() {
        Session(prefs).setLocale("cs")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The locale is stored before the activity is built, and the assertion reads the
        // activity's own configuration. So it passes only if the saved language was applied before
        // the resources were used.
        assertEquals("cs", login.resources.configuration.locales[0].language)

        // Changing the saved value to a second language shows that each new activity reads the
        // current setting rather than one fixed at first start.
        Session(prefs).setLocale("de")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("de", main.resources.configuration.locales[0].language)
    }
}

/*
 * Starts BackendStub on port 8089, builds SplashActivity under Robolectric and advances the main
 * looper 150 ms so that its delayed start fires. It then builds whichever activity the splash
 * started, with that Intent, and idles the looper until the server's request count stays the same
 * for five polls in a row. Last, it prints the screen's title, toolbar title, shown texts or hints
 * and the latest toast.
 */
package com.company.project.stub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.company.project.presentation.screens.splash.SplashActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runner of the start command: the backend stand-in on localhost:8089, then the app as a user starts
 * it (launcher activity, the manifest's App), and the screen it ends on printed to stdout.
 * Not a test: its name does not end in Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = BackendStub.start(8089)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash decides after a 100 ms postDelayed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
            val next: Intent = shadowOf(splash).nextStartedActivity
                ?: error("SplashActivity started no activity")

            @Suppress("UNCHECKED_CAST")
            val screenClass = Class.forName(next.component!!.className) as Class<Activity>
            val screen = Robolectric.buildActivity(screenClass, next).setup().get()
            settle(server)
            println(describe(screen))
        } finally {
            server.shutdown()
        }
    }

    /** RxJava answers arrive on the main looper: idle it until the server has been quiet a while (bounded). */
    private fun settle(server: MockWebServer) {
        val looper = shadowOf(Looper.getMainLooper())
        var seen = -1
        var quiet = 0
        for (i in 0 until 50) { // at most about 5 s
            looper.idle()
            Thread.sleep(100)
            looper.idle()
            if (server.requestCount == seen) quiet++ else { quiet = 0; seen = server.requestCount }
            if (quiet >= 5) break
        }
    }

    private fun describe(activity: Activity): String = buildString {
        appendLine("=== Screen: ${activity.javaClass.name}")
        appendLine("title: ${activity.title}")
        (activity as? AppCompatActivity)?.supportActionBar?.title?.let { appendLine("toolbar title: $it") }
        appendLine("visible texts:")
        visit(activity.window.decorView) { view ->
            if (view is TextView) {
                val id = idName(view)
                if (!view.text.isNullOrBlank()) appendLine("  ${view.javaClass.simpleName}$id: ${view.text}")
                if (view.text.isNullOrEmpty() && !view.hint.isNullOrBlank()) appendLine("  ${view.javaClass.simpleName}$id hint: ${view.hint}")
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { appendLine("latest toast: $it") }
    }

    private fun visit(view: View, action: (View) -> Unit) {
        if (!view.isShown) return
        action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), action)
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else try {
            " #" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        }
}

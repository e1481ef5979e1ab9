/*
 * Robolectric tests of where the splash screen leads: to login when no token is stored, and to the
 * main screen once Session holds one. nextScreen builds the splash and advances the main looper by
 * 200 ms so that a delayed hand-off can run. It then returns the class name of the activity
 * started, or null if none was started in that time.
 */
package com.company.project.screens

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.company.project.App
import com.company.project.presentation.Session
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.presentation.screens.splash.SplashActivity
import android.preference.PreferenceManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun freshInstallGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun storedTokenGoesToMainScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The token is written to the same default preferences the app reads, and before
        // nextScreen builds the splash, which decides at start-up.
        Session(PreferenceManager.getDefaultSharedPreferences(app)).setCurrentToken("abc")
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}

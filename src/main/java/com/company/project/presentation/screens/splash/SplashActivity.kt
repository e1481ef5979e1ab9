/*
 * Shows a splash layout and, after a 100 ms delay, routes by login state: a session.isLoginProps
 * of true opens MainActivity, and any other value opens LoginActivity. The splash then finishes
 * itself. Dagger fills session during onCreate, and this must happen before the delayed block
 * reads it.
 */
package com.company.project.presentation.screens.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.company.project.R
import com.company.project.presentation.Session
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject
    lateinit var session: Session

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects session before super.onCreate, the order Dagger's Android injection expects for
        // activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        intentStart()
    }

    private fun intentStart() {
        // Handler() with no Looper argument binds to the current thread's looper, here the main
        // thread, so the delayed block runs on the UI thread.
        val handler = Handler()

        handler.postDelayed({
            when (session.isLoginProps) {
                true -> {
                    //if true, App directly jumps to main screen
                    startActivity(Intent(this, MainActivity::class.java))
                }
                else -> {
                    //if false, App jumps to authorization screen
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }, 100)
    }

}

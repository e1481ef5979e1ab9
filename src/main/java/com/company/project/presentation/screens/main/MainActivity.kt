/*
 * Shows the main overview screen once the user is signed in. Dagger fills the injected fields,
 * then onCreate inflates the layout, gets MainViewModel, sets up the toolbar and buttons, and
 * shows the session email. The events button opens EventsActivity. Logout ends the session, opens
 * LoginActivity and closes this screen.
 */
package com.company.project.presentation.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.company.project.databinding.ActivityMainBinding
import com.company.project.presentation.LoginManager
import com.company.project.presentation.Session
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.util.LocaleManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var loginManager: LoginManager

    lateinit var mainViewModel: MainViewModel

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    @Inject
    lateinit var session: Session

    override fun attachBaseContext(base: Context) {
        // The base context goes through LocaleManager.onAttach before super, so this activity's
        // resources come from whatever context that call returns.
        super.attachBaseContext(LocaleManager.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything reads the lateinit fields; reading one earlier
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The injected factory builds the view model, and the provider returns the same instance
        // after configuration changes.
        mainViewModel = ViewModelProviders.of(this, modelViewFactory).get(MainViewModel::class.java)

        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        // The fixed string replaces any title taken from the manifest label.
        supportActionBar?.title = "Přehled"

        setupMainButtons()

        binding.email.text = session.getEmail()
    }

    private fun setupMainButtons() {
        binding.btnEvents.setOnClickListener {
            startActivity(Intent(this, EventsActivity::class.java))
        }
        binding.btnLogout.setOnClickListener {
            session.logout()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // finish() removes this screen from the back stack, so pressing back on the login
            // screen cannot return to it.
            finish()
        }
    }
}

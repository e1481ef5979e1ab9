/*
 * Shows the login screen and reacts to the result of a login attempt. The button passes the typed
 * username and password to LoginViewModel.login. The activity observes the view model's response
 * LiveData: a success opens MainActivity and closes this screen, and a failure shows a long toast.
 * A settings icon opens a single-choice dialog of URLManager.items, and the chosen index is
 * written back to urlManager as the position and the matching URLManager.urls entry.
 */
package com.company.project.presentation.screens.login

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.company.project.data.model.UserSession
import com.company.project.databinding.ActivityLoginBinding
import com.company.project.presentation.Session
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.util.URLManager
import dagger.android.AndroidInjection
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject lateinit var modelViewFactory: ViewModelProvider.Factory

    @Suppress("unused")
    @Inject lateinit var prefs: SharedPreferences

    @Suppress("unused")
    @Inject lateinit var session: Session

    @Inject lateinit var urlManager: URLManager

    /**
     * Built on first access, so it must not be read before injection; the provider returns the
     * same instance across configuration changes.
     */
    val loginViewModel by lazy { ViewModelProviders.of(this, modelViewFactory)[LoginViewModel::class.java] }

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the lazy view model and setupURLManager both read injected
        // fields later in onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        loginViewModel.response.observe(this) { observerResponse(it) }
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbar.elevation = 0f
        supportActionBar?.title = ""

        binding.include.btnLogin.setOnClickListener {
            val username = binding.include.editEmail.text.toString()
            val password = binding.include.editPassword.text.toString()
            loginViewModel.login(username, password)
        }

        setupURLManager()
    }

    private fun setupURLManager() {
        val selected = urlManager.currentSelectedHostPosition
        // Assumes the stored position is a valid index into URLManager.items.
        binding.settingSelectedEndpoint.text = URLManager.items[selected]
        binding.settingIcon.setOnClickListener {
            MaterialDialog(this@LoginActivity).apply {
                title(text = "Volba domény")
                cornerRadius(4f)
                listItemsSingleChoice(items = URLManager.items, initialSelection = urlManager.currentSelectedHostPosition) { _, index, _ ->
                    binding.settingSelectedEndpoint.text = URLManager.items[index]
                    // items and urls are read by the same index, so both lists must keep the same
                    // order and length.
                    urlManager.currentSelectedHostPosition = index
                    urlManager.currentSelectedHost = URLManager.urls[index]
                }
                show()
            }.show()
        }
    }

    private fun observerResponse(response: Response<UserSession>?) {
        // Only Success and Failure are handled; any other Response, such as loading, or null falls
        // through with no effect.
        when (response) {

            is Response.Success -> {
                startActivity(Intent(this, MainActivity::class.java))
                // Closing the login screen means Back from MainActivity does not return here.
                finish()
            }

            is Response.Failure -> {
                Toast.makeText(this, "Nastala chyba během přihlašování. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
        }
    }
}

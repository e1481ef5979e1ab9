/*
 * Builds a context whose configuration uses the language stored in Session, falling back to
 * English when none is stored.
 */
package com.company.project.util

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import com.company.project.presentation.Session
import java.util.Locale

/**
 * Wraps a context in the language the Session keeps.
 */
object LocaleManager {

    fun onAttach(context: Context): Context {
        val language = Session(PreferenceManager.getDefaultSharedPreferences(context)).getLocale() ?: "en"
        val locale = Locale(language)
        // This also changes the process-wide default Locale, which every formatting call without
        // an explicit locale uses.
        Locale.setDefault(locale)
        // The copy leaves the given context untouched; only the returned context carries the
        // language.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}

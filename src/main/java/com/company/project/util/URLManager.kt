/*
 * Stores the selected host's list position and its address under two separate keys in the given
 * preferences.
 */
package com.company.project.util

import android.content.SharedPreferences

/**
 * The API domain picked on the login screen, kept in the preferences HostInterceptor reads.
 */
class URLManager(private val prefs: SharedPreferences) {

    /**
     * Returns 0, the first entry, when nothing has been saved yet.
     */
    var currentSelectedHostPosition: Int
        get() = prefs.getInt(POSITION_KEY, 0)
        set(value) = prefs.edit().putInt(POSITION_KEY, value).apply()

    var currentSelectedHost: String?
        get() = prefs.getString(HOST_KEY, null)
        set(value) = prefs.edit().putString(HOST_KEY, value).apply()

    companion object {
        const val POSITION_KEY = "URLManager_POSITION"
        const val HOST_KEY = "URLManager_HOST"

        // Labels and addresses in the same order.
        val items = listOf("Tento počítač (localhost)")
        // A saved position indexes both this list and items; with one entry, only position 0 is
        // valid.
        val urls = listOf("http://localhost:8089/")
    }
}

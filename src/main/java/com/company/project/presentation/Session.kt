/*
 * Keeps the signed-in user's session values in the injected SharedPreferences, each under a key
 * from the companion object. Every setter opens its own editor and calls apply(), so later reads
 * see the new value at once while the disk write happens in the background. Login state comes from
 * the auth token alone: a token that is absent or empty counts as logged out.
 */
package com.company.project.presentation

import android.content.SharedPreferences
import javax.inject.Inject

class Session @Inject constructor(val prefs: SharedPreferences) {

    /**
     * This and isLoginProps both read SESSION_AUTH_TOKEN_STRING, so they always agree.
     * setAuthToken and setCurrentToken also write that same key.
     */
    val isLogin: Boolean
        get() = !authToken().isNullOrEmpty()

    val isLoginProps: Boolean
        get() = !getCurrentToken().isNullOrEmpty()

    /**
     * Stores an empty string rather than removing the key. The login checks still treat that as
     * logged out, because isNullOrEmpty covers both cases.
     */
    fun logoutProps() {
        setCurrentToken("")
    }

    fun logout() {
        setAuthToken("")
    }

    private fun authToken(): String? {
        return prefs.getString(SESSION_AUTH_TOKEN_STRING, null)
    }

    fun userEmail(): String? {
        return prefs.getString(SESSION_EMAIL_STRING, null)
    }

    fun setAuthToken(value: String) {
        prefs.edit().putString(SESSION_AUTH_TOKEN_STRING, value).apply()
    }

    fun getCurrentToken(): String? {
        return prefs.getString(SESSION_AUTH_TOKEN_STRING, null)
    }

    fun setCurrentToken(value: String?) {
        prefs.edit().putString(SESSION_AUTH_TOKEN_STRING, value).apply()
    }

    fun getEmail(): String? {
        return prefs.getString(SESSION_EMAIL_STRING, null)
    }

    fun setEmail(value: String?) {
        prefs.edit().putString(SESSION_EMAIL_STRING, value).apply()
    }

    fun getAvatar(): String? {
        return prefs.getString(SESSION_AVATAR, null)
    }

    fun setAvatar(value: String?) {
        prefs.edit().putString(SESSION_AVATAR, value).apply()
    }

    /**
     * Falls back to "en" when no locale has been stored yet.
     */
    fun getLocale(): String? {
        return prefs.getString(SESSION_LOCALE, "en")
    }

    fun setLocale(value: String?) {
        prefs.edit().putString(SESSION_LOCALE, value).apply()
    }

    fun getFirstName(): String? {
        return prefs.getString(SESSION_FIRST_NAME, null)
    }

    fun setFirstName(value: String?) {
        prefs.edit().putString(SESSION_FIRST_NAME, value).apply()
    }

    fun getLastName(): String? {
        return prefs.getString(SESSION_LAST_NAME, null)
    }

    fun setLastName(value: String?) {
        prefs.edit().putString(SESSION_LAST_NAME, value).apply()
    }

    /**
     * Never returns null despite the nullable type: an id that was never stored comes back as -1.
     */
    fun getId(): Int? {
        return prefs.getInt(SESSION_USER_ID, -1)
    }

    /**
     * A null value throws NullPointerException at !! before anything is written.
     */
    fun setId(value: Int?) {
        prefs.edit().putInt(SESSION_USER_ID, value!!).apply()
    }

    /**
     * Putting null removes each key, so the token, email and avatar are cleared. First and last
     * name, id and locale are kept.
     */
    fun clearSession() {
        setCurrentToken(null)
        setEmail(null)
        setAvatar(null)
    }

    companion object {
        const val SESSION_USER_ID = "SESSION_USER_ID"
        const val SESSION_AUTH_TOKEN_STRING = "SESSION_AUTH_TOKEN_STRING"
        const val SESSION_EMAIL_STRING = "SESSION_EMAIL_STRING"
        const val SESSION_LANGUAGE = "SESSION_LANGUAGE"
        const val SESSION_LAST_NAME = "SESSION_LAST_NAME"
        const val SESSION_FIRST_NAME = "SESSION_FIRST_NAME"
        const val SESSION_AVATAR = "SESSION_AVATAR"
        const val SESSION_LOCALE = "SESSION_LOCALE"
        const val GOOGLE="google"
        const val FACEBOOK="facebook"
    }
}

/*
 * Adds an authorization header to each OkHttp request when a token is stored in SharedPreferences
 * under Session.SESSION_AUTH_TOKEN_STRING. The token is read again on every call, so a newly saved
 * or removed token takes effect on the next request.
 */
package com.company.project.util

import android.content.SharedPreferences
import com.company.project.presentation.Session
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor @Inject constructor(val prefs: SharedPreferences) : Interceptor {

    private var authToken: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val token = prefs.getString(Session.SESSION_AUTH_TOKEN_STRING, null)

        if (token != null) {
            builder.addHeader("authorization", "Token token=$token")
        }

        return chain.proceed(builder.build())
    }
}

/*
 * Rewrites the host of every outgoing OkHttp request to the host of a URL stored in
 * SharedPreferences under URLManager.HOST_KEY. The rest of the original URL stays as it was. With
 * no stored value, or an empty one, the request passes through unchanged. The stored value is read
 * again for each request and kept in the host fields between calls.
 */
package com.company.project.util

import android.content.SharedPreferences
import android.util.Log
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor @Inject constructor(val prefs: SharedPreferences): Interceptor {

    private var host: String? = null
    private var hostHttpUrl: HttpUrl? = null

    /**
     * This interceptor replace host url to user provided value via prefs.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()

        host = prefs.getString(URLManager.HOST_KEY, null)
        if (host != null) {
            // HttpUrl.parse returns null for a value it cannot read, such as one without an http
            // or https scheme. hostHttpUrl!! then throws inside the try below, which logs the
            // error and keeps the original URL.
            hostHttpUrl = HttpUrl.parse(host!!)
        }

        if (!host.isNullOrEmpty()) {
            Log.d("HostInterceptor", "edwewf")
            Log.d("HostInterceptor", originalRequest.url().toString())
            try {
                val newUrl = originalRequest.url()?.newBuilder(originalRequest.url().toString())
                    ?.host(hostHttpUrl!!.host())
                    ?.build()
                Log.d("HostInterceptor New", newUrl?.url().toString())
                Log.d("HostInterceptor", "Test ")
                newUrl?.let { builder.url(it) }
            } catch (e: java.lang.Exception) {
                Log.d("HostInterceptor E", e.localizedMessage.toString())
            }
        }
        return chain.proceed(builder.build())
    }

}

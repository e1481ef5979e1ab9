/*
 * Tests the stored session and the OkHttp interceptors against the app's default shared
 * preferences under Robolectric, then the parsing of server errors. passOn runs an interceptor
 * over a hand-made chain that only records the request passed on and answers 200. Each test
 * therefore sees exactly how an interceptor rewrites a request. Session and the interceptors share
 * the same preferences, so a token set through Session shows up in the authorization header.
 */
package com.company.project.rules

import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.company.project.App
import com.company.project.presentation.Session
import com.company.project.util.CustomRetrofitException
import com.company.project.util.HeadersInterceptor
import com.company.project.util.HostInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class SessionAndNetworkTest {
    /**
     * One preference store serves the whole test and is shared by Session and both interceptors.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<App>())

    /** Runs one interceptor and gives back the request it passed on. */
    private fun passOn(interceptor: Interceptor, url: String): Request {
        var seen: Request? = null
        interceptor.intercept(object : Interceptor.Chain {
            override fun request() = Request.Builder().url(url).build()
            override fun proceed(request: Request): Response {
                seen = request
                return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
            }
            override fun connection(): Connection? = null
            // Only the request and the timeouts are meant to be read; an interceptor that asks for
            // the call makes the test fail.
            override fun call(): Call = throw UnsupportedOperationException()
            override fun connectTimeoutMillis() = 0
            override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
            override fun readTimeoutMillis() = 0
            override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
            override fun writeTimeoutMillis() = 0
            override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
        })
        // Non-null only if the interceptor called proceed.
        return seen!!
    }

    @Test
    fun sessionKeepsOneTokenForBothLoginChecks() {
        val session = Session(prefs)
        assertFalse(session.isLoginProps)
        assertEquals("en", session.getLocale())
        // Unset values: the locale falls back to en and the id to -1.
        assertEquals(-1, session.getId())

        session.setCurrentToken("t")
        assertTrue(session.isLogin)
        assertTrue(session.isLoginProps)

        session.logout()
        assertFalse(session.isLogin)
        assertFalse(session.isLoginProps)

        session.setCurrentToken("t")
        session.setEmail("a@example.com")
        session.setFirstName("Jana")
        // clearSession drops the token and email but keeps the first name.
        session.clearSession()
        assertNull(session.getCurrentToken())
        assertNull(session.getEmail())
        assertEquals("Jana", session.getFirstName())
    }

    @Test
    fun headersInterceptorSignsRequestsOnlyWithAToken() {
        val interceptor = HeadersInterceptor(prefs)
        // No token is stored, so no authorization header is added.
        assertNull(passOn(interceptor, "http://localhost/api/events").header("authorization"))

        Session(prefs).setCurrentToken("abc")
        assertEquals("Token token=abc", passOn(interceptor, "http://localhost/api/events").header("authorization"))
    }

    @Test
    fun hostInterceptorSwapsOnlyTheHost() {
        val interceptor = HostInterceptor(prefs)
        assertEquals("http://localhost:8089/api/events?page=2",
            passOn(interceptor, "http://localhost:8089/api/events?page=2").url().toString())

        // commit is synchronous, so the interceptor reads the new host at once. The scheme and
        // host change, while the port, path and query stay.
        prefs.edit().putString("URLManager_HOST", "http://checkin.example.com/").commit()
        assertEquals("http://checkin.example.com:8089/api/events?page=2",
            passOn(interceptor, "http://localhost:8089/api/events?page=2").url().toString())
    }

    /**
     * Builds the HttpException that Retrofit raises for a non-2xx response with this JSON body.
     */
    private fun httpError(code: Int, body: String) = HttpException(
        retrofit2.Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body))
    )

    @Test
    fun retrofitExceptionReadsTheServersErrors() {
        val parsed = CustomRetrofitException(httpError(422, """{"errors":["Neplatný kód","Druhá"]}""")).getError()
        assertEquals(listOf("Neplatný kód", "Druhá"), parsed.errors)
        assertEquals(422, parsed.code)

        // An HTML body can't be parsed as errors, so errors and code stay null and only the
        // message is filled.
        val unparsable = CustomRetrofitException(httpError(500, "<html>oops</html>")).getError()
        assertNull(unparsable.errors)
        assertNull(unparsable.code)
        assertTrue(unparsable.exMessage!!.isNotEmpty())
    }
}

/*
 * Gives Robolectric tests a local HTTP server: tests register routes, start the server, drive the
 * app, then read back the recorded requests; waitFor and pull help drive the screens.
 */
package com.company.project

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * A server on the app's own base URL answering from the test's routes: "GET events" -> JSON, the
 * path taken relative to /api/ and without its query; `answer` routes compute the reply from the
 * request.
 */
class TestServer : Dispatcher() {
    /**
     * Keys look like "GET events", and registering the same route again replaces the earlier
     * reply.
     */
    val routes = HashMap<String, (RecordedRequest) -> MockResponse>()
    /**
     * Access is synchronized on the list itself because dispatch runs on MockWebServer's threads
     * while the test reads the list.
     */
    val requests = ArrayList<RecordedRequest>()
    private val server = MockWebServer()

    fun start() = apply {
        server.setDispatcher(this)
        // The port is fixed, so a second server started on it at the same time fails to bind.
        server.start(InetAddress.getByName("localhost"), 8089)
    }

    fun stop() = server.shutdown()

    fun on(route: String, json: String, code: Int = 200) = answer(route) { reply(json, code) }

    fun answer(route: String, reply: (RecordedRequest) -> MockResponse) {
        routes[route] = reply
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        synchronized(requests) { requests.add(request) }
        // For example, GET /api/events?page=2 becomes the key "GET events"; a key with no route
        // gets a 404.
        val path = request.path.substringBefore('?').removePrefix("/api/")
        return routes["${request.method} $path"]?.invoke(request) ?: MockResponse().setResponseCode(404)
    }

    /**
     * Uses the same path trimming as dispatch, so a route string registered with on also finds its
     * requests here.
     */
    fun requested(route: String): List<RecordedRequest> = synchronized(requests) {
        requests.filter { "${it.method} ${it.path.substringBefore('?').removePrefix("/api/")}" == route }
    }
}

fun reply(json: String, code: Int = 200): MockResponse = MockResponse().setResponseCode(code).setBody(json)

/**
 * Runs the main looper until the condition holds; network answers arrive from RxJava's IO threads.
 */
fun waitFor(condition: () -> Boolean) {
    // Runs up to 1000 rounds of looper idling plus a 10 ms sleep, roughly ten seconds in all,
    // before the test fails.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not met in time")
}

/** Pulls a list down: the refresh layout calls its listener as a finished swipe does. */
fun SwipeRefreshLayout.pull() {
    // mListener is private in SwipeRefreshLayout, so it is read by reflection; the cast throws if
    // no listener has been set.
    val listenerField = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (listenerField.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

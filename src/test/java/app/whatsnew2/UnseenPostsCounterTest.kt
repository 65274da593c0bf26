/*
 * Starts a loopback mock server for the news endpoints and points the "mimenex.server" system
 * property at it before any test runs, then puts the old value back after the class. The test
 * drives the app's root component in the splash's order: config and cookies, then the session
 * token, then the user profiles. Only after that does it work the unseen counter through the
 * graph. Each suspending app call goes through run, which launches it on the calling thread and
 * idles the looper until it finishes, so the asserts only see completed state.
 */
package app.whatsnew2

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The what's-new unseen counter of the app's graph takes the server's count (v2/posts/count/unseen), the
 * settings badge shows it, opening an unseen post counts it down once and opening a seen one does not.
 */
@RunWith(AppHostRunner::class)
class UnseenPostsCounterTest {

    companion object {
        private lateinit var server: MockWebServer
        /**
         * Stays null when the property was unset before the class ran, and stopServer then clears
         * the property instead of setting it.
         */
        private var previousServer: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            // Routing looks only at the encoded path and ignores method, query and body. Any path
            // not listed here gets a 404.
            server.dispatcher = object : Dispatcher() {
                // The count endpoint answers 2. The list holds p1 (unseen) and p2 (seen). Each
                // detail path echoes the last path segment as the post id.
                override fun dispatch(request: RecordedRequest): MockResponse = when (val path = request.requestUrl!!.encodedPath) {
                    "/news/v2/posts/count/unseen" -> json("""{"success":true,"data":2}""")
                    "/news/v2/posts" -> json(
                        """{"success":true,"data":{"content":[
                            {"id":"p1","title":"New chart","preview":"a","is_seen":false,"likes_count":3,"created_at":"2024-05-01T10:00:00.000000Z"},
                            {"id":"p2","title":"Old news","preview":"b","is_seen":true,"likes_count":0,"created_at":"2024-04-01T10:00:00.000000Z"}]}}"""
                    )
                    "/news/v2/posts/p1", "/news/v2/posts/p2" -> json(
                        """{"success":true,"data":{"id":"${path.substringAfterLast('/')}","title":"t","body":"x",
                            "likes_count":0,"dislikes_count":0,"user_reaction":"NONE","created_at":"2024-05-01T10:00:00.000000Z"}}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
            // Port 0 lets the system pick a free port, and binding to loopback keeps the server on
            // this machine.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The current value is saved before the mock's base URL, which ends with "/", replaces
            // it.
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Uses the elvis form: setProperty returns the old value, which may be null, and in
            // that case the property is cleared.
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        // The failure is caught inside the coroutine so it can be rethrown on the test thread
        // after waiting; otherwise it would not reach the test thread.
        var failure: Throwable? = null
        // With Unconfined, the block starts right here and runs up to its first suspension. Later
        // resumptions run on whichever thread resumes them, for example the looper idled below.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        // A stored failure is thrown first. Only a job that is still unfinished when the limit
        // passes reaches this "still running" check.
        check(job.isCompleted) { "still running" }
    }

    @Test
    fun theServerCountIsShownAndOpeningAnUnseenPostCountsItDown() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: the remote config (what's new is on by default) and the REST services for the server
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        val passport = PassportProfile(
            id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
            email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
            isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
        )
        run { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
        // The profile update may settle after run returns, so the test waits up to a 5_000 limit
        // until the stored passport profile equals the one passed in.
        ServerRule.runUntil(5_000) { root.userProfileManager.passportProfile == passport }
        val graph = root.graph
        val counter = graph.unseenPostsCounter

        // The counter takes the mock's count of 2, and the badge's sort order follows it.
        run { counter.refreshUnseenCount() }
        assertEquals(2, counter.unseenPostsCount)
        assertEquals(2, graph.whatsNewBadge.getSortOrder())

        val posts = graph.whatsNewPostsManager
        // Traced from 2: opening p1 (unseen) gives 1, opening p1 again stays at 1, and opening p2
        // (already seen) stays at 1.
        run { posts.loadPosts(0, 10); posts.fetchPost("p1"); posts.fetchPost("p1"); posts.fetchPost("p2") }
        assertEquals(1, counter.unseenPostsCount)
        assertEquals(1, graph.whatsNewBadge.getSortOrder())
    }
}

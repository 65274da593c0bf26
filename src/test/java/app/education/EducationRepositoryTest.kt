package app.education

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.EducationTag
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The education data of the app (AppGraph.educationRepository over the education API client the splash
 * connects) loads the tags from the server and keeps them when a later load fails; the prompt gate stays shut while
 * the remote config names no education host.
 */
@RunWith(AppHostRunner::class)
class EducationRepositoryTest {
    private lateinit var server: MockWebServer
    @Volatile private var tagsBroken = false

    @Before
    fun startServer() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (!tagsBroken && request.requestUrl!!.encodedPath.endsWith("/v1/education-tags/android")) {
                    MockResponse().setBody("""{"success":true,"data":[{"tag":"basics","title":"Basics"}]}""")
                } else {
                    MockResponse().setResponseCode(500).setBody("""{"success":false,"errors":[]}""")
                }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.setProperty("mimenex.server", "http://127.0.0.1:9")
    }

    @Test
    fun tagsLoadFromTheServerAndSurviveAFailedReload() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val repository = root.graph.educationRepository
        assertTrue(repository.isTagsNotLoaded)

        // the client answers on the main looper: load off it and idle the looper in bounded steps
        awaitOnMain { repository.refreshTags() }
        val basics = listOf(EducationTag("basics", "Basics"))
        assertEquals(basics, repository.educationTags)

        tagsBroken = true
        awaitOnMain { runCatching { repository.refreshTags() } }
        assertEquals(basics, repository.educationTags)
        // no education host in the remote config: no prompt even with tags loaded
        assertFalse(root.graph.educationPromptGate.shouldShowPrompt())
    }

    private fun awaitOnMain(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { runCatching { block() } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        assertTrue(job.isCompleted)
    }
}

/*
 * Runs the app's real component graph under AppHostRunner against a MockWebServer. The server
 * returns one posts payload at the education-posts path and a 404 failure envelope for anything
 * else. Each test starts the server first and points the mimenex.server system property at it. The
 * test then fetches remote config and cookies, and loads articles on an IO coroutine while the
 * main looper is idled until that job finishes. Afterwards the property is reset.
 */
package education.article

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The article reader's data (AppGraph.educationArticleService over the posts API): a chapter's articles are
 * the posts with its tag, an article opens by its id with its link, and an unknown id has no link.
 */
@RunWith(AppHostRunner::class)
class EducationArticleServiceTest {
    /**
     * Recreated for every test by startServer and shut down by stopServer.
     */
    private lateinit var server: MockWebServer

    @Before
    fun startServer() {
        // Post 1 is tagged basics and post 2 advanced. Id 3 exists in neither, so it serves as the
        // unknown article.
        val posts = """{"success":true,"data":[
            {"ID":1,"title":"Candles","link":"https://edu.example/candles","notes":{"tags":["basics"]}},
            {"ID":2,"title":"Risk","link":"https://edu.example/risk","notes":{"tags":["advanced"]}}]}"""
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/v1/education-posts/android")) MockResponse().setBody(posts)
                else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
        }
        // Port 0 lets the system pick a free port on the loopback interface.
        server.start(InetAddress.getLoopbackAddress(), 0)
        // url("/") ends in a slash, which is stripped so the property holds a bare base URL.
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        // Leaves a fixed loopback address in the property rather than the stopped server's URL.
        System.setProperty("mimenex.server", "http://127.0.0.1:9")
    }

    @Test
    fun chapterArticlesAreThePostsOfItsTagAndAnArticleOpensByItsId() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // The Unconfined launch starts the fetch right away on this thread. Idling the main looper
        // then runs any work the fetch posted there.
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val service = root.graph.educationArticleService
        var byTag: List<EducationArticleVO>? = null; var link: String? = null
        var unknown: EducationArticleVO? = null; var unknownLink: Result<String>? = null
        // the client answers on the main looper: load off it and idle the looper in bounded steps
        val job = CoroutineScope(Dispatchers.IO).launch {
            // The outer runCatching keeps a failure from escaping the IO coroutine, so the
            // assertions below report it instead. The inner one records getArticleLink(3)'s
            // failure as a Result.
            runCatching { byTag = service.searchPostsByTag("basics"); link = service.getArticleLink(2)
            unknown = service.getArticle(3); unknownLink = runCatching { service.getArticleLink(3) } }
        }
        // Idles in bounded steps until the IO job completes, with 10_000 as the limit.
        ServerRule.runUntil(10_000) { job.isCompleted }
        run {
            // Only post 1 carries the basics tag, so it is the only article returned.
            assertEquals(listOf(EducationArticleVO(1, "Candles", "https://edu.example/candles")), byTag)
            assertEquals("https://edu.example/risk", link)
            assertNull(unknown)
            assertTrue(unknownLink!!.isFailure)
        }
    }
}

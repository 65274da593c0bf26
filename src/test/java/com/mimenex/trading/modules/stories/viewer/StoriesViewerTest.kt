/*
 * Runs the stories viewer end to end against a local MockWebServer that serves three story
 * previews, a one-frame detail for any story id and the seen call, with the app pointed at it
 * through the "mimenex.server" system property. The test seeds remote config, cookies and a free
 * user status, saves a token, then launches the trading activity. It pushes the viewer for story 2
 * and waits until the pager holds three items with story 2 current. Finally it clicks close and
 * waits for the viewer fragment to disappear.
 */
package com.mimenex.trading.modules.stories.viewer

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.trading.TradingActivity
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stories.navigation.StoriesScreen
import com.mimenex.trading.ServerRule

/**
 * The stories viewer pushed as a fullscreen dialog over the trading shell (StoriesScreen through the
 * navigation controller, as a tapped story opens it): its pager holds every story, opened at the chosen one, and
 * its close button closes it.
 */
@RunWith(AppHostRunner::class)
class StoriesViewerTest {
    /**
     * Recreated for each test in startServer and shut down in stopServer.
     */
    private lateinit var server: MockWebServer
    /**
     * Holds the property's earlier value so stopServer can restore it; null means it was unset.
     */
    private var serverSetting: String? = null

    @Before
    fun startServer() {
        // Builds a JSON array of three previews with ids 1, 2 and 3, so the pager should hold
        // exactly three stories.
        val previews = (1..3).joinToString(",", "[", "]") {
            """{"id":$it,"title":"Story $it","preview_image":"p$it.png","published_at":"2026-12-1${it}T10:00:00.000000Z","seen":false}"""
        }
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                // Captures the digits only when the path ends in them, so "/v1/stories/2" gives
                // "2" while the list path and ".../2/seen" give null.
                val id = Regex("/v1/stories/(\\d+)$").find(path)?.groupValues?.get(1)
                return when {
                    path.endsWith("/stories/v1/stories") -> MockResponse().setBody("""{"success":true,"data":$previews}""")
                    // The single frame's id is the story id followed by 0, so story 2 has frame
                    // 20.
                    id != null -> MockResponse().setBody("""{"success":true,"data":{"id":$id,"preview_image":"p$id.png",
                        "published_at":"2026-12-10T10:00:00.000000Z","seen":false,"frames":[{"id":${id}0,"text_format":"{}",
                        "background_image":"b$id.png","title":"Frame","text":"Text","cta_title":"","cta_link":""}]}}""")
                    // Seen paths reach this branch only because the regex left their id null.
                    path.endsWith("/seen") -> MockResponse().setBody("""{"success":true,"data":null}""")
                    else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
        }
        // Port 0 lets the system choose a free port on the loopback address.
        server.start(InetAddress.getLoopbackAddress(), 0)
        serverSetting = System.getProperty("mimenex.server")
        // Strips the root URL's trailing slash before the app appends its own paths.
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        // Clears the property when it had no earlier value, so the server URL does not leak into
        // later tests.
        serverSetting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }

    private fun waitFor(condition: () -> Boolean) {
        // The return value of runUntil is ignored; the assertion below fails the test if the
        // condition still does not hold.
        ServerRule.runUntil(15_000, condition)
        assertTrue(condition())
    }

    /**
     * Searches depth first through child fragment managers and returns the first fragment of the
     * type.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun theViewerHoldsEveryStoryAndOpensAtTheChosenOne() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        var saved = false
        // With Unconfined, the block starts on the calling thread. saved turns true only after all
        // three calls finish.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            saved = true
        }
        waitFor { saved && root.statusViewModel.userStatus?.name == "free" }
        root.tokenManager.saveToken("session-token")
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        // Runs the main looper's pending work so the activity finishes setting up before the
        // viewer is pushed.
        shadowOf(Looper.getMainLooper()).idle()

        // as the stories list opens a tapped story
        root.graph.navigationController.pushDialog(StoriesScreen(2))
        // A lambda re-queries on each call, because the fragment and its view may not exist yet.
        val pager = { activity.supportFragmentManager.find(StoriesFragment::class.java)?.view?.findViewById<ViewPager2>(R.id.storiesViewPager) }
        waitFor { (pager()?.adapter?.itemCount ?: 0) == 3 }
        // The adapter's item id is expected to be the story id, so 2L means the viewer opened at
        // story 2.
        waitFor { pager()!!.adapter!!.getItemId(pager()!!.currentItem) == 2L }
        assertEquals(3, pager()!!.adapter!!.itemCount)

        // the close button takes the viewer off the screen
        activity.supportFragmentManager.find(StoriesFragment::class.java)!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        waitFor { activity.supportFragmentManager.find(StoriesFragment::class.java) == null }

        controller.pause().stop().destroy()
        // Idles one second after destruction to run delayed main-looper tasks before the next
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

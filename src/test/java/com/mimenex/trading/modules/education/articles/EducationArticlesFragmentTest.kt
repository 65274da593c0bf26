package com.mimenex.trading.modules.education.articles

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.education.article.EducationArticleFragment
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
import screens.ScreenInfo
import com.mimenex.trading.ServerRule

/**
 * Job 209: a chapter's articles opened in the current tab (ScreenInfo through the tab navigator): the list holds the
 * posts of the chapter's tag only, and tapping an article opens that article in the tab.
 */
@RunWith(AppHostRunner::class)
class EducationArticlesFragmentTest {
    private lateinit var server: MockWebServer
    private var serverSetting: String? = null

    @Before
    fun startServer() {
        val posts = """{"success":true,"data":[
            {"ID":1,"title":"Candles","link":"https://edu.example/candles","notes":{"tags":["basics"]}},
            {"ID":2,"title":"Risk","link":"https://edu.example/risk","notes":{"tags":["advanced"]}},
            {"ID":3,"title":"Trends","link":"https://edu.example/trends","notes":{"tags":["basics","advanced"]}}]}"""
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/v1/education-posts/android")) MockResponse().setBody(posts)
                else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        serverSetting = System.getProperty("mimenex.server")
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        serverSetting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun theChapterListsThePostsOfItsTagAndOpensTheTappedOne() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        root.graph.tabNavigator.addScreen(ScreenInfo("basics", "Basics"))
        val list = { activity.supportFragmentManager.find(EducationArticlesFragment::class.java)?.view
            ?.findViewById<RecyclerView>(R.id.educationArticlesRecyclerView) }
        val titles = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() } } }
        waitFor { titles() == listOf("Candles", "Trends") }
        assertEquals(2, list()!!.adapter!!.itemCount)

        list()!!.getChildAt(1).performClick()
        waitFor { activity.supportFragmentManager.find(EducationArticleFragment::class.java) != null }
        assertEquals(3, activity.supportFragmentManager.find(EducationArticleFragment::class.java)!!.articleId)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

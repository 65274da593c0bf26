/*
 * Tests the order of the stories list shown in the trading shell's sheet. A MockWebServer, new for
 * each test, serves three story previews, a detail for any story id and acknowledgements of seen
 * marks. The test saves a user status, builds TradingActivity, then puts StoriesListScreen into
 * the sheet. The Compose list is read through its semantics tree: the nodes tagged "StoryButton"
 * are collected, and the text under each one is gathered. The expected order puts unseen stories
 * first, newest first, and the seen story last, even though it is the newest.
 */
package com.mimenex.trading.modules.stories.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stories.navigation.StoriesListScreen
import com.mimenex.trading.ServerRule

/**
 * The stories list opened in the trading shell's sheet, as the toolbar's stories button opens it: the
 * server's stories are shown unseen first, newest first (the viewer that a tap opens: StoriesViewerTest).
 */
@RunWith(AppHostRunner::class)
class StoriesListFragmentTest {
    private lateinit var server: MockWebServer
    private var serverSetting: String? = null

    @Before
    fun startServer() {
        // story 1 is the newest but already seen
        val previews = """[
            {"id":1,"title":"Story 1","preview_image":"p1.png","published_at":"2026-12-14T10:00:00.000000Z","seen":true},
            {"id":2,"title":"Story 2","preview_image":"p2.png","published_at":"2026-12-11T10:00:00.000000Z","seen":false},
            {"id":3,"title":"Story 3","preview_image":"p3.png","published_at":"2026-12-12T10:00:00.000000Z","seen":false}]"""
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                // Captures a trailing numeric id: "/stories/v1/stories/2" yields "2". The list
                // path has no trailing id, so it yields null.
                val id = Regex("/v1/stories/(\\d+)$").find(path)?.groupValues?.get(1)
                return when {
                    // Checked before the id branch; in any case the list path carries no id.
                    path.endsWith("/stories/v1/stories") -> MockResponse().setBody("""{"success":true,"data":$previews}""")
                    // The frame id is the story id with a 0 appended, so story 2 gets frame 20.
                    id != null -> MockResponse().setBody("""{"success":true,"data":{"id":$id,"preview_image":"p$id.png",
                        "published_at":"2026-12-10T10:00:00.000000Z","seen":false,"frames":[{"id":${id}0,"text_format":"{}",
                        "background_image":"b$id.png","title":"Frame","text":"Text","cta_title":"","cta_link":""}]}}""")
                    // Any path ending in /seen gets an empty success response, whatever the id.
                    path.endsWith("/seen") -> MockResponse().setBody("""{"success":true,"data":null}""")
                    else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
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
        ServerRule.runUntil(15_000, condition)
        assertTrue(condition())
    }

    /**
     * Searches depth-first through child managers and returns the first fragment of the given
     * type, or null if there is none.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    /**
     * Compose host views expose their semantics through ViewRootForTest. mergingEnabled = false
     * keeps the unmerged tree, so tagged nodes stay separate from their text nodes. Other
     * ViewGroups are searched recursively, and any other view gives no nodes.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    /**
     * A node's own Text values followed by those of its descendants, so a button whose label sits
     * in a child node still reports it.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Gives an empty list while the fragment or its view is missing, so the poll below simply
     * keeps waiting.
     */
    private fun FragmentManager.storyButtons(): List<SemanticsNode> = find(StoriesListFragment::class.java)?.view?.nodes().orEmpty()
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == "StoryButton" }

    @Test
    fun storiesAreListedUnseenAndNewestFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Set only after saveStatusData returns; together with the view model's status, it tells
        // the test that the save has taken effect.
        var saved = false
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            saved = true
        }
        waitFor { saved && root.statusViewModel.userStatus?.name == "free" }
        root.tokenManager.saveToken("session-token")
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // Opens the list the same way the toolbar's stories button does, through the sheet
        // controller.
        root.graph.sheetController.replaceScreen(StoriesListScreen())
        val fm = activity.supportFragmentManager
        // Story 3 and story 2 are unseen, and story 3 was published later, so story 3 comes first.
        // Story 1 is seen, so it comes last although it is the newest. Each button carries one
        // text.
        waitFor { fm.storyButtons().map { it.texts() } == listOf(listOf("Story 3"), listOf("Story 2"), listOf("Story 1")) }


        // Destroys the activity and runs one second of looper time, so delayed work ends before
        // the next test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

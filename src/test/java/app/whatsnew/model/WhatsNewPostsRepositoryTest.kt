/*
 * A MockWebServer started once per class serves the news routes. Its URL goes into the
 * mimenex.server system property, whose old value is saved first and restored afterwards. The
 * single test signs a user in, collects the repository's paging flow into an
 * AsyncPagingDataDiffer, scrolls to load page 1 and syncs posts as read. It then checks the list,
 * the unseen counter and the calls log, which shows that no page was requested twice.
 */
package app.whatsnew.model

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.recyclerview.delegate.DelegateItem
import app.whatsnew.ui.WhatsNewPostPreviewAdapterItem
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The what's-new previews list (AppGraph.whatsNewPostsRepository, the paging of WhatsNewPostPreviewsPresenter)
 * loads the server's posts (news v2/posts) page by page; "mark all read" (v2/posts/read) clears the unseen counter
 * and the reloaded list shows every post as viewed, from the kept pages.
 */
@RunWith(AppHostRunner::class)
class WhatsNewPostsRepositoryTest {

    companion object {
        private lateinit var server: MockWebServer
        /**
         * The property's prior value, null when unset, so stopServer can either put it back or
         * clear it.
         */
        private var previousServer: String? = null
        /**
         * Page and read requests in arrival order; copy-on-write because MockWebServer dispatches
         * on its own threads while the test reads the list.
         */
        private val calls = CopyOnWriteArrayList<String>()

        /**
         * A post with id "p" + n; the test treats is_seen false as a preview with a visible badge.
         */
        private fun post(n: Int, seen: Boolean) =
            """{"id":"p$n","title":"Post $n","preview":"text","is_seen":$seen,"likes_count":0,"created_at":"2024-05-01T10:00:00.000000Z"}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    return when (url.encodedPath) {
                        "/news/v2/posts" -> {
                            // A posts request without a page parameter throws here instead of
                            // getting an answer.
                            val page = url.queryParameter("page")!!.toInt()
                            calls += "page $page"
                            val posts = when (page) {
                                // Page 0 has ten posts with only p0 unseen, page 1 holds the
                                // unseen p10, and every later page is empty, which ends the list.
                                0 -> (0 until 10).map { post(it, seen = it != 0) }
                                1 -> listOf(post(10, seen = false))
                                else -> emptyList()
                            }
                            // json wraps every reply as {"success":true,"data":...}, with the
                            // posts under content.
                            json("""{"content":[${posts.joinToString(",")}]}""")
                        }
                        "/news/v2/posts/count/unseen" -> json("2")
                        "/news/v2/posts/read" -> { calls += "read"; json("{}") }
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        private fun json(data: String) =
            MockResponse().setHeader("Content-Type", "application/json").setBody("""{"success":true,"data":$data}""")

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /**
     * Waits up to 10_000 for done, then asserts it so that a timeout fails here.
     */
    private fun idleUntil(done: () -> Boolean) {
        ServerRule.runUntil(10_000) { done() }
        assertTrue(done())
    }

    /**
     * No adapter stands behind this differ: its update callbacks do nothing, and the test reads
     * items through getItem and snapshot.
     */
    private fun differ() = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<DelegateItem>() {
            // Items match by id, so reloaded posts count as the same rows and only their contents
            // differ.
            override fun areItemsTheSame(oldItem: DelegateItem, newItem: DelegateItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DelegateItem, newItem: DelegateItem) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        },
    )

    /**
     * Ids of the loaded posts whose badge is visible; an item of any other type fails the cast.
     */
    private fun AsyncPagingDataDiffer<DelegateItem>.unseen() =
        snapshot().items.filter { (it as WhatsNewPostPreviewAdapterItem).whatsNewPostPreviewVO.isBadgeVisible }.map { it.id }

    @Test
    fun pagesLoadAndMarkingAllReadShowsThemViewed() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        // Unconfined runs each launch on this thread until its first suspension. The finally block
        // cancels the scope so the paging collection does not outlive the test.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // as the splash does: the REST services for the server; then a signed-in user
            val start = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            idleUntil { start.isCompleted }
            root.tokenManager.saveToken("session-token")
            val passport = PassportProfile(
                id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
                email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
                isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
            )
            scope.launch { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
            idleUntil { root.userProfileManager.passportProfile == passport }
            val counter = graph.unseenPostsCounter
            val count = scope.launch { counter.refreshUnseenCount() }
            // The counter now holds the server's count of 2.
            idleUntil { count.isCompleted }

            val previews = graph.whatsNewPostsRepository
            val list = differ()
            scope.launch { previews.getPagingData().collectLatest { list.submitData(it) } }
            // Only page 0 is loaded at first, giving ten items.
            idleUntil { list.itemCount == 10 }
            // getItem reports the access to the pager, and at the last index that triggers loading
            // page 1.
            list.getItem(9) // scrolled to the end: the next page follows
            idleUntil { list.itemCount == 11 }
            assertEquals(listOf("p0", "p10"), list.unseen())
            // After page 1 the pager asks for page 2, whose empty reply marks the end of the list.
            idleUntil { "page 2" in calls } // the end of the list: an empty page

            // "mark all read"; the list asked for again (as when the screen starts) reloads from the kept pages
            val sync = scope.launch { graph.whatsNewPostsManager.syncPosts() }
            idleUntil { sync.isCompleted }
            // The returned flow is dropped and the list still collects the first one, so the
            // reload has to arrive through that first flow.
            previews.getPagingData()
            idleUntil { list.itemCount == 11 && list.unseen().isEmpty() }
            // The sync takes the counter from 2 to 0.
            assertEquals(0, counter.unseenPostsCount)
            // The first two requests were the initial page loads.
            assertEquals(listOf("page 0", "page 1"), calls.take(2))
            // the loaded pages are not asked for again
            assertEquals(emptyList<String>(), calls.drop(calls.indexOf("read") + 1).filter { it == "page 0" || it == "page 1" })
        } finally {
            // Ends the collectLatest collection and any job still running.
            scope.cancel()
        }
    }
}

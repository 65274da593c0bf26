/*
 * Checks that the market history view model from the app's factory filters, pages and drops
 * entries of unknown type, using a MockWebServer in place of the real API. The server is started
 * once for the class and placed into the `mimenex.server` system property. Its dispatcher records
 * every history request. The test starts the config and cookie refresh, saves a token, builds the
 * view model, applies the EARNED filter and waits for the state to show it. It then feeds the
 * paging flow into an AsyncPagingDataDiffer and asserts which items arrive and which query
 * parameters each request carried.
 */
package app.market.history

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.viewModelFactoryHolder
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.DalsaTraHistory
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import markethistory.ui.MarketHistoryFilter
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
 * The coin balance history of the market screen's view model (from the app's view model factory) asks the
 * server for the type of the chosen filter, pages on by the server's anchor and leaves out entries of unknown types.
 */
@RunWith(AppHostRunner::class)
class MarketHistoryViewModelTest {

    /**
     * Shared by every test in the class: started by startServer before any test runs and shut down
     * by stopServer after the last one.
     */
    companion object {
        private lateinit var server: MockWebServer
        /**
         * The value `mimenex.server` had before this class changed it, kept so stopServer can put
         * it back.
         */
        private var previousServer: String? = null
        /**
         * Filled from MockWebServer's own threads and read by the test thread, hence a
         * copy-on-write list; it is never cleared, so its size counts history calls across the
         * whole class.
         */
        private val historyRequests = CopyOnWriteArrayList<HttpUrl>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    // Any other path gets a 404 and is not recorded, so historyRequests holds only
                    // balance-history calls.
                    if (url.encodedPath != "/benefit-market/v2/balance/history") return MockResponse().setResponseCode(404)
                    historyRequests += url
                    // A request without an anchor gets two entries (DEAL +150, LOTTERY +7); any
                    // anchored request gets an empty array, so the second page adds no items.
                    val content = if (url.queryParameter("pagination_anchor") == null) {
                        """[{"type":"DEAL","date":"2024-05-01T10:00:00.000000Z","change":150},
                            {"type":"LOTTERY","date":"2024-05-01T11:00:00.000000Z","change":7}]"""
                    } else "[]"
                    // Every response, the empty one too, names anchor 41, which the second request
                    // is expected to send back as `pagination_anchor`.
                    return MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("""{"success":true,"data":{"pagination_anchor":41,"content":$content}}""")
                }
            }
            // Port 0 lets the OS pick a free loopback port; server.url then carries that port.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // Saved before overwriting, so stopServer can restore it.
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Restores the earlier value, or removes the property if there was none, so later
            // classes in the same JVM do not reach the shut-down server.
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /**
     * Whatever runUntil does when the 10_000 limit runs out, the assertion afterwards turns an
     * unmet condition into a test failure instead of letting the test go on.
     */
    private fun idleUntil(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun theFilterNarrowsTheRequestAndUnknownTypesAreLeftOut() {
        // The cast throws if the provider holds a component of another type.
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: the REST services for the server
        val start = CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        // Unconfined runs the block on this thread until it first suspends; waiting for completion
        // makes sure config and cookies are in place before any history call.
        idleUntil { start.isCompleted }
        // Stored before the view model is created, so the token exists before any history request
        // is made.
        root.tokenManager.saveToken("session-token")
        val viewModel = root.viewModelFactoryHolder.factory.create(MarketHistoryViewModel::class.java)
        // The state is checked after this, not right away, because getHistoryPages below reads the
        // state value once; if the filter were not applied yet, the pages would be built without
        // EARNED.
        viewModel.applyFilter(MarketHistoryFilter.EARNED)
        idleUntil { viewModel.container.stateFlow.value.selectedMarketHistoryFilter == MarketHistoryFilter.EARNED }

        // Items are compared by equality only; the list callbacks do nothing because the test
        // reads snapshot() instead of watching updates. Presentation runs Unconfined and diffing
        // runs on IO.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<DalsaTraHistory>() {
                override fun areItemsTheSame(oldItem: DalsaTraHistory, newItem: DalsaTraHistory) = oldItem == newItem
                override fun areContentsTheSame(oldItem: DalsaTraHistory, newItem: DalsaTraHistory) = oldItem == newItem
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            Dispatchers.Unconfined,
            Dispatchers.IO,
        )
        // A scope of its own for collecting the pages, cancelled in finally so the collection
        // stops when the test ends, pass or fail.
        val scope = CoroutineScope(Dispatchers.IO)
        try {
            scope.launch {
                // collectLatest cancels a submitData still running when a newer PagingData
                // arrives.
                viewModel.getHistoryPages(viewModel.container.stateFlow.value).collectLatest { differ.submitData(it) }
            }
            // Waits until the first page has been presented.
            idleUntil { differ.snapshot().items.isNotEmpty() }
            // the next page is asked for with the server's anchor once the first is in view
            differ.getItem(0)
            // The anchored request comes from the server thread, so the test waits until a second
            // history call has been recorded.
            idleUntil { historyRequests.size >= 2 }

            // Only DEAL +150 survives: LOTTERY +7 from the first page is left out and the second
            // page is empty.
            assertEquals(listOf("DEAL" to 150L), differ.snapshot().items.map { it.type to it.change })
            // EARNED is expected to be sent as event_type DEAL on both requests; the first request
            // has no anchor and the second has "41" from the first response.
            assertEquals(listOf("DEAL" to null, "DEAL" to "41"),
                historyRequests.take(2).map { it.queryParameter("event_type") to it.queryParameter("pagination_anchor") })
        } finally {
            // Stops the collector even when an assertion above has failed.
            scope.cancel()
        }
    }
}

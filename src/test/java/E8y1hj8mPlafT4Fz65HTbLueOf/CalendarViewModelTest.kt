/*
 * Robolectric test of CalendarViewModel against a MockWebServer that answers only the
 * statuses-system status path, with a VIP status, and returns 404 for everything else. The server
 * is started once for the class, with mimenex.server pointed at it, and the property is restored
 * after the class. The test fetches config and cookies, saves a token and refreshes the status
 * until it reads vip. It then creates the view model through the assisted factory for the crypto
 * type and checks the two pages, the SelectPage(1) side effect and the badge's sort order falling
 * from 1 to 0.
 */
package E8y1hj8mPlafT4Fz65HTbLueOf

import app.calendar.CalendarNewsType
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import calendar.CalendarPage
import calendar.CalendarPageKind
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
 * The calendar tab's view model (from the app's assisted factory) - a VIP user (status from the server,
 * statuses-system v1/status) gets the Economic and Crypto pages and opening it on Crypto selects the second page;
 * opening it clears the calendar's badge.
 */
@RunWith(AppHostRunner::class)
class CalendarViewModelTest {

    companion object {
        private lateinit var server: MockWebServer
        private var previousServer: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/statuses-system/v1/status")) {
                        MockResponse().setHeader("Content-Type", "application/json").setBody(
                            """{"success":true,"data":{"user_status":{"status":"vip","status_type":"permanent"},"status_system":[]}}"""
                        )
                    } else MockResponse().setResponseCode(404)
            }
            // Port 0 lets the system pick a free port; server.url then reports the actual address.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The previous value is kept so stopServer can put it back, or clear the property if
            // it was unset.
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        ServerRule.runUntil(10_000) { done() }
        assertTrue(done())
    }

    @Test
    fun aVipUserGetsBothPagesAndTheCryptoPageIsSelected() {
        // Unlike a fresh component, the held one is used as it is.
        val root = MainComponentProvider.requireValue() as TradingComponent
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // as the splash does: the REST services for the server; then the signed-in user's status
            val start = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            idleUntil { start.isCompleted }
            // The mock server does not check this token; any saved value lets the status request
            // go out.
            root.tokenManager.saveToken("session-token")
            root.statusViewModel.refresh()
            idleUntil { root.statusViewModel.getUserStatus()?.name == "vip" }
            val badge = root.graph.calendarBadgeProvider
            // 1 before the view model is created and 0 after, which is what shows that opening the
            // calendar cleared the badge.
            assertEquals(1, badge.getSortOrder())

            val factory = root.viewModelFactoryHolder.assistedFactoryMap.getValue(CalendarViewModel.Factory::class.java)
            val viewModel = (factory as CalendarViewModel.Factory).create(CalendarNewsType.CRYPTO)
            val selected = mutableListOf<CalendarPageKind>()
            scope.launch { viewModel.container.sideEffectFlow.collect { selected += it } }
            // The side-effect collector was launched on Unconfined, so it is already subscribed;
            // the wait ends at the first effect.
            idleUntil { selected.isNotEmpty() }

            assertEquals(listOf(CalendarPage(CalendarNewsType.ECONOMIC), CalendarPage(CalendarNewsType.CRYPTO)),
                viewModel.container.stateFlow.value.pages)
            // Index 1 is the Crypto entry in the page list asserted just above.
            assertEquals(listOf(CalendarPageKind.SelectPage(1)), selected)
            assertEquals(0, badge.getSortOrder())
        } finally {
            scope.cancel()
        }
    }
}

/*
 * Starts a MockWebServer that answers only the verification-status path, with code 2, and points
 * the app at it through mimenex.server before the host builds its clients. It looks up the
 * settings menu's verification item before and after loading the status. The menu is rebuilt from
 * a new SettingsViewModel at each lookup, so the second lookup sees whatever the verification
 * tracker holds after refreshStatus. On teardown the property is set to a fixed loopback address
 * instead of being restored.
 */
package app.settings

import app.badge.BadgeState
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import com.mimenex.trading.AppHostRunner
import components.menu.MenuListItem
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
 * The settings menu (the screen's view model from the app's factory, its menu from SettingsMenuBuilder)
 * shows the verification item only once the server reports a verification status, and the "requested" status
 * (v1/verification_statuses code 2) gives it the attention badge.
 */
@RunWith(AppHostRunner::class)
class SettingsVerificationBadgeTest {
    companion object {
        /**
         * Created in startServer.
         */
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("v1/verification_statuses")) {
                        MockResponse().setBody("""{"success":true,"data":{"code":2}}""")
                    } else {
                        MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            // removeSuffix drops at most one trailing slash from the address.
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // After the class the property points at a fixed loopback address, not at the value it
            // had before.
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    /**
     * The condition is asserted again after the bounded run, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun verificationItem(root: TradingComponent): MenuListItem? {
        // A new view model is made at each call, so no menu state carries over between the two
        // lookups.
        val viewModel = root.viewModelFactoryHolder.factory.create(SettingsViewModel::class.java)
        // The menu is built once from the current state value; nothing is collected.
        val menu = viewModel.uiStateMapper.createMenu(viewModel.container.stateFlow.value)
        // singleOrNull gives null both when no item has the id and when more than one has it.
        return menu.listItems.filterIsInstance<MenuListItem>().singleOrNull { it.id == "Verification" }
    }

    @Test
    fun aRequestedVerificationShowsTheItemWithTheAttentionBadge() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // Before any status has loaded, the verification item must be absent.
            assertEquals(null, verificationItem(root))

            // signed in, after the splash's setup of the remote config and the server's services
            root.tokenManager.saveToken("session-token")
            val load = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                // The status refresh runs last, after the remote config and the server's services
                // are set up and the token is saved.
                root.graph.userVerificationTracker.refreshStatus()
            }
            waitFor { load.isCompleted }

            // The !! fails the test if the item is still missing; code 2 must give the attention
            // badge.
            assertEquals(BadgeState.Attention, verificationItem(root)!!.badge)
        } finally {
            scope.cancel()
        }
    }
}

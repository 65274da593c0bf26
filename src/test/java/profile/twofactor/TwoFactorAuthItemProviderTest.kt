/*
 * Serves a 2FA status from a local MockWebServer whose body the test swaps between requests, and
 * checks the profile menu item that the app's TwoFactorAuthItemProvider builds from the loaded
 * status. Each network step runs in a scope whose exception handler stores any failure. That
 * failure is rethrown as an AssertionError after the step, so an error inside a coroutine fails
 * the test. The order matters: config and cookies first, then the token, then loading the status
 * into the store, then building the item. The item is built again after the status changes.
 */
package profile.twofactor

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import kotlinx.coroutines.CoroutineExceptionHandler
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import profile.menu.MenuItemType
import com.mimenex.trading.ServerRule

/**
 * The two-factor item of the profile menu, from the status the passport API (v1/2fa) returns: with 2FA on it
 * shows the recovery-codes subtitle and its notification count, with 2FA off no subtitle.
 */
@RunWith(AppHostRunner::class)
class TwoFactorAuthItemProviderTest {

    companion object {
        /**
         * One server for the class, started in startServer and shut down in stopServer.
         */
        private val server = MockWebServer()
        private var serverSetting: String? = null
        /**
         * Volatile because the server's dispatcher thread reads it while the test thread replaces
         * it.
         */
        @Volatile private var status = """{"enabled":true,"backup_codes_remain":2,"backup_codes_total":10}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Any path ending in /v1/2fa gets the current status wrapped in a success
                // envelope; every other path gets 404 with a failure body.
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/2fa")) MockResponse().setBody(
                        """{"success":true,"data":$status}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // trimEnd drops the trailing slash, so the stored base URL has none.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or clears the property when there was none.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * Launches the block in this scope and waits up to 10 000 through ServerRule.runUntil; the
     * assertion message names the step that did not finish.
     */
    private fun CoroutineScope.run(what: String, block: suspend () -> Unit) {
        val job = launch { block() }
        ServerRule.runUntil(10_000) { job.isCompleted }
        assertTrue(what, job.isCompleted)
    }

    @Test
    fun theItemShowsTheRecoveryCodesOnlyWhileTwoFactorIsOn() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        var failure: Throwable? = null
        // Unconfined starts each block on the test thread, and the handler keeps the last uncaught
        // error instead of letting it escape the scope.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        try {
            scope.run("setup") { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            // A setup error fails the test here with that error as its cause.
            failure?.let { throw AssertionError(it) }
            root.tokenManager.saveToken("session-token")
            scope.run("status") { graph.twoFactorAuthStatusStore.loadTwoFactorAuthStatus() }
            failure?.let { throw AssertionError(it) }

            // A count of 1 for this item type is what makes its notification count visible.
            val item = graph.twoFactorAuthItemProvider.buildMenuItem(mapOf(MenuItemType.PROFILE_MANAGE_TWO_FACTOR_AUTH to 1))
            assertEquals(MenuItemType.PROFILE_MANAGE_TWO_FACTOR_AUTH, item.itemType)
            assertTrue(item.isNotificationCountVisible)
            // the subtitle is the recovery-codes line with the count of codes left
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recovery_codes, "2/10"), item.description.toString())

            // The new body takes effect on the next request, and loading again replaces the stored
            // status.
            status = """{"enabled":false,"backup_codes_remain":10,"backup_codes_total":10}"""
            scope.run("status off") { graph.twoFactorAuthStatusStore.loadTwoFactorAuthStatus() }
            failure?.let { throw AssertionError(it) }
            // With 2FA off, the item has no description, whatever the backup code counts say.
            assertNull(graph.twoFactorAuthItemProvider.buildMenuItem(emptyMap()).description)
        } finally {
            // Cancelled even when an assertion fails, so no coroutine outlives the test.
            scope.cancel()
        }
    }
}

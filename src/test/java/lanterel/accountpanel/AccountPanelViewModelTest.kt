/*
 * Checks AccountPanelViewModel from the screen view-model factory against a MockWebServer. The
 * server answers only paths ending in /v1/read, with one demo USD account. Setup runs in order:
 * config and cookies, then a token, then loading accounts, then saving a free status. The test
 * waits for the status view model to report free before it maps the view model's current state to
 * UI state. That state must show the demo account title, a balance of 10_000 and a clickable
 * panel.
 */
package lanterel.accountpanel

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.viewModelFactoryHolder
import app.text.styling.resSource
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
 * The trading toolbar's account panel (AccountPanelViewModel from the screen component's view-model factory)
 * shows the demo account loaded from the server with its balance, and is clickable without a trading signal.
 */
@RunWith(AppHostRunner::class)
class AccountPanelViewModelTest {

    companion object {
        /**
         * One server for the class, started in startServer and shut down in stopServer.
         */
        private val server = MockWebServer()
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Every path except the account read gets a 404 with a failure envelope.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[{"balance":10000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // The trailing slash is trimmed so the property holds a bare base URL.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or clears the property if none was set.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * The block's exception is caught inside the coroutine and rethrown here after the wait. A
     * failing step therefore fails the test instead of ending the coroutine silently.
     */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        // Fails with "still running" when the 10_000 bound passed before the job completed.
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun theDemoAccountAndItsBalanceAreShown() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Remote config, cookies and the config repository are loaded before the token exists, the
        // same order the other tests use for setup.
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized() }
        root.tokenManager.saveToken("session-token")
        // With the token saved, loading accounts reads the demo account from /v1/read.
        run { root.accountManager.loadAccounts() }
        run { root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null)))) }
        // The saved status reaches statusViewModel only after waiting, so the test polls until its
        // name is free.
        ServerRule.runUntil(10_000) { root.statusViewModel.userStatus?.name == "free" }

        // The view model is created through the app's factory, so its dependencies come from the
        // component graph.
        val viewModel = root.viewModelFactoryHolder.factory.create(AccountPanelViewModel::class.java)
        val ui = viewModel.uiStateMapper.mapToUiState(viewModel.container.stateFlow.value)
        assertEquals(R.string.demo_account.resSource(), ui.accountTitle)
        // 10_000 is the balance the server returned for the demo account.
        assertEquals(10_000L, ui.balance)
        assertTrue(ui.isClickable)
    }
}

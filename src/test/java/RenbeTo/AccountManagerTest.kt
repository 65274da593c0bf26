package RenbeTo

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.mimenex.trading.AppHostRunner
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
import com.mimenex.trading.ServerRule

/**
 * The accounts loaded from the bank API (v1/read) become the app's account state: the saved account
 * type is selected again with its balance and currency; a saved account the server no longer has falls back to demo.
 */
@RunWith(AppHostRunner::class)
class AccountManagerTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[
                          {"balance":1000000,"currency":"USD","account_type":"demo","balance_version":3,"relation":null},
                          {"balance":2550,"currency":"EUR","account_type":"real","balance_version":7,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun theSavedAccountIsSelectedFromTheLoadedAccounts() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: fetch the remote config and set up the server's services
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        val accounts = root.accountManager
        accounts.setAccountType("real")
        run { accounts.loadAccounts() }
        assertEquals("real", accounts.currentAccountType)
        assertEquals(2550L, accounts.getCurrentBalance())
        assertEquals("EUR", accounts.getCurrency())

        accounts.setAccountType("tournament", 42)
        // an account that is not loaded is missing, not a crash
        assertNull(accounts.getCurrentAccount())
        run { assertNull(accounts.getAccountState().first()) }
        assertNull(accounts.getCurrency())
        run { accounts.loadAccounts() }
        assertEquals("demo", accounts.currentAccountType)
        assertEquals(1_000_000L, accounts.getCurrentBalance())
    }
}

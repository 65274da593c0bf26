/*
 * Checks the rebuy flow against a MockWebServer that answers the accounts read and the request for
 * tournament 42. Before each test the mock starts on a loopback port and the mimenex.server
 * property is pointed at it; after the test the earlier value is restored. The test loads
 * accounts, switches to the tournament account and fetches the tournament. It then asks the rebuy
 * button view model for its state and opens the rebuy screen through it.
 */
package com.mimenex.trading.modules.tournaments.rebuy

import android.os.Looper
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTournamentRebuyBinding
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * Rebuying the tournament balance of the tournament being played. With a real balance below the rebuy fee
 * the banner's button asks to add funds, and its click opens the rebuy screen with the fee and the deposit block
 * instead of the pay block.
 */
@RunWith(AppHostRunner::class)
class TournamentRebuyScreenTest {
    private lateinit var server: MockWebServer
    /**
     * The property's value before the test, or null when it was unset, so stopServer can either
     * restore it or clear it.
     */
    private var serverSetting: String? = null

    @Before
    fun startServer() {
        // The tournament allows rebuys, with a fee of 500 in USD and a rebuy amount of 1_000_000.
        val tournament = """{"id":42,"url":"u","name":"Weekly cup","content":"c","priority":null,"banner_preview":"p",
            "banner_content":"b","date_from":"2026-12-01T10:00:00.000000Z","date_to":"2027-01-01T10:00:00.000000Z",
            "count_winners":10,"user_involved":true,"users_count":120,"user_position":7,"initial_balance":1000000,
            "participation_fees":{"USD":500},"prize_fund":{"USD":100000},"tournament_type":"max_balance",
            "tournament_type_key":"max_balance","timeline_status":"actual","rebuy":true,"rebuy_fees":{"USD":500},
            "rebuy_amount":1000000,"rebuy_max_balance":1000,"rebuys_count":0,"prize_fund_bonus_rate":0,
            "prizes":[{"type":"money","amounts":{"USD":50000}}],"currency_iso":"USD"}"""
        server = MockWebServer()
        // Any path not matched below gets a 404 with an empty error list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                return when {
                    // The real account holds 300, less than the 500 rebuy fee; a demo account is
                    // listed beside it.
                    path.endsWith("/v1/read") -> MockResponse().setBody("""{"success":true,"data":[
                        {"balance":1000000,"currency":"USD","account_type":"demo","balance_version":3,"relation":null},
                        {"balance":300,"currency":"USD","account_type":"real","balance_version":7,"relation":null}]}""")
                    path.endsWith("/v2/tournaments/42") -> MockResponse().setBody("""{"success":true,"data":$tournament}""")
                    else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
        }
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getLoopbackAddress(), 0)
        serverSetting = System.getProperty("mimenex.server")
        // The trailing slash is removed, so the value is the bare base URL.
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        serverSetting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }

    /**
     * Runs a suspend block on the Unconfined dispatcher and pumps for up to 10 seconds until the
     * job ends. It rethrows whatever the block threw, and a job still running fails with "still
     * running".
     */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * Depth-first: a fragment of the type wins over its children, whose managers are searched only
     * when the fragment itself does not match.
     */
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    @Test
    fun aRealBalanceBelowTheFeeAsksForFundsOnTheRebuyScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized() }
        waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" }
        root.tokenManager.saveToken("session-token")
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Accounts come from the mock's /v1/read; the switch to tournament 42 and the fetch of
        // that tournament follow.
        run { root.accountManager.loadAccounts() }
        root.accountManager.setAccountType("tournament", 42)
        run { root.graph.currentTournamentStore.fetchTournament(42) }

        val banner = root.graph.rebuyButtonViewModel
        var label = 0
        // label is assigned inside the coroutine, which run waits on before the assertion reads
        // it.
        run { label = banner.loadRebuyState().buttonText }
        // A real balance of 300 against a fee of 500 gives the short add-funds label.
        assertEquals(R.string.add_funds_short, label)

        run { banner.trackTournamentView() }
        val screen = { activity.supportFragmentManager.find(TournamentRebuyFragment::class.java)?.view }
        // The pay button gets its text even though its block stays hidden, so non-empty text marks
        // the screen as filled.
        waitFor { screen()?.findViewById<Button>(R.id.payButton)?.text?.isNotEmpty() == true }
        val binding = FragmentTournamentRebuyBinding.bind(screen()!!)
        assertEquals(activity.getString(R.string.rebuy) + " " + root.graph.moneyFormatter.format(500L), binding.pay.payButton.text.toString())
        assertFalse(binding.pay.tournamentRebuyPayRoot.isVisible)
        assertTrue(binding.deposit.tournamentRebuyDepositRoot.isVisible)

        // Tears the activity down and runs the main looper one second ahead.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

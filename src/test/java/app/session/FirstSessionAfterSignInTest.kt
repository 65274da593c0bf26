package app.session

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.profile.auth.alert.TwoFactorAuthCodesAlertFragment
import com.mimenex.trading.modules.trading.charts.ChartType
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.trading.deposit.proposal.DepositProposalFragment
import java.net.InetAddress
import java.time.Duration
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The tasks of the first session after sign-in, run by the trade room's lifecycle as the app opens it:
 * after a sign-in the recovery-codes alert when the 2FA backup codes run out; after a registration the welcome
 * deposit proposal.
 */
@RunWith(AppHostRunner::class)
class FirstSessionAfterSignInTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/2fa")) MockResponse().setBody(
                        """{"success":true,"data":{"enabled":true,"backup_codes_remain":2,"backup_codes_total":10}}"""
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

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    /** Opens the trade room, idles until [shown] finds its screen (bounded), and closes it again. */
    private fun openTradeRoom(shown: (FragmentManager) -> Boolean): Boolean {
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val found = ServerRule.runUntil(10_000) { shown(controller.get().supportFragmentManager) }
        controller.pause().stop().destroy()
        // the process lifecycle reports the app stopped after its 700 ms delay, so the next app start is clean
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return found
    }

    private fun FragmentManager.holds(type: Class<out Fragment>): Boolean =
        fragments.any { type.isInstance(it) || it.isAdded && it.childFragmentManager.holds(type) }

    private fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // as the splash does: fetch the remote config and set up the server's services
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
    }

    @Test
    fun afterASignInTheTradeRoomAlertsThatTheRecoveryCodesRunOut() {
        setUp()
        run { root.graph.twoFactorAuthStatusStore.loadTwoFactorAuthStatus() }
        assertEquals(2, root.graph.twoFactorAuthStatusStore.twoFactorAuthStatus!!.backupCodesRemain)
        root.userSessionUseCase.completeFirstLaunch() // what the e-mail sign-in does

        assertTrue(openTradeRoom { it.holds(TwoFactorAuthCodesAlertFragment::class.java) })
    }

    @Test
    fun afterARegistrationTheTradeRoomOffersTheWelcomeDeposit() {
        setUp()
        root.remoteConfig.applyConfig(HashMap(root.remoteConfig.getConfig()) + ("sign_up_deposit_offer_enabled" to "true"))
        root.userSessionUseCase.resetFirstLaunch() // what the registration does

        assertTrue(openTradeRoom { it.holds(DepositProposalFragment::class.java) })
    }

    @Test
    fun afterASignInTheChosenChartTypeAndTimeFrameSurviveReopeningTheTradeRoom() {
        setUp()
        root.userSessionUseCase.completeFirstLaunch() // what the e-mail sign-in does
        openTradeRoom { true }
        root.graph.chartTypeManager.chartType = ChartType.CANDLE_STICK
        root.graph.chartTypeCoordinator.timeFrame = CandleTimeFrame.FIVE_MINUTES

        openTradeRoom { true }
        assertEquals(ChartType.CANDLE_STICK, root.graph.chartTypeManager.chartType)
        assertEquals(CandleTimeFrame.FIVE_MINUTES, root.graph.chartTypeCoordinator.timeFrame)
    }
}

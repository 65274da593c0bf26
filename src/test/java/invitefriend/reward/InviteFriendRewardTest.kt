/*
 * Runs the invite-friend view model and the reward presenter from the real graph against a
 * MockWebServer that serves the referrer and referral stat paths. The referrer stat reports
 * received_money from a shared counter. The test sets up config, cookies and a token, then loads
 * the stats once with the counter at 0 and checks that no sheet was shown. It then raises the
 * counter and loads again. The sheet controller's manipulator is replaced by one that records
 * shown screens, so the test can check the single reward sheet and its amount argument.
 */
package invitefriend.reward

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.invitefriend3.InviteFriendRewardFragmentFactory
import app.navigation.FragmentScreen
import app.sheet.SheetManipulator
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicLong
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
 * The invite reward sheet (AppGraph.inviteFriendRewardPresenter2, run when the invite-friend screen loads its
 * stats from the server, invite-friend v1/stat/referrer and v1/stat/referral) - while nothing has been received no
 * sheet opens; when the money received from referrals grows, the sheet opens with the new amount.
 */
@RunWith(AppHostRunner::class)
class InviteFriendRewardTest {

    /**
     * One server serves every test in the class; it starts before the first test and stops after
     * the last.
     */
    companion object {
        private lateinit var server: MockWebServer
        /**
         * Holds the property's earlier value so stopServer can restore it.
         */
        private var previousServer: String? = null
        /**
         * Set on the test thread and read on the server's dispatch thread, so an AtomicLong is
         * used.
         */
        private val receivedMoney = AtomicLong(0)

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                // The referrer body is built on each request, so it reports the current
                // receivedMoney value.
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                    "/invite-friend/v1/stat/referrer" -> json(
                        """{"referrer":{"reg_count":2,"first_dep_count":1,"turnover_count":1,"available_payouts_count":0,"received_money":${receivedMoney.get()}}}"""
                    )
                    "/invite-friend/v1/stat/referral" -> json(
                        """{"referral":{"is_first_dep_made":false,"is_turnover_reached":false,"is_fraud_detected":false,"is_payment_received":false}}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            previousServer = System.getProperty("mimenex.server")
            // The trailing slash from url("/") is kept in this property value.
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        /**
         * Wraps the data in a success envelope with a JSON content type.
         */
        private fun json(data: String) =
            MockResponse().setHeader("Content-Type", "application/json").setBody("""{"success":true,"data":$data}""")

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Restores the earlier property value, or clears the property if none was set.
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /**
     * Launches the block in this scope, waits up to the 10_000 bound, then fails if the job has
     * not completed.
     */
    private fun CoroutineScope.await(block: suspend () -> Unit) {
        val job = launch { block() }
        ServerRule.runUntil(10_000) { job.isCompleted }
        assertTrue(job.isCompleted)
    }

    @Test
    fun theSheetOpensWhenTheReceivedMoneyGrows() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val shown = mutableListOf<FragmentScreen>()
        // The recording manipulator keeps every shown screen; replace and dismiss do nothing.
        graph.sheetController.setManipulator(object : SheetManipulator {
            override fun show(screen: FragmentScreen) { shown += screen }
            override fun replace(screen: FragmentScreen) = Unit
            override fun dismiss() = Unit
        })
        // Unconfined starts each block on the calling thread until its first suspension.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // as the splash does: the REST services for the server; then a signed-in user
            scope.await { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            root.tokenManager.saveToken("session-token")
            val stats = graph.inviteFriendViewModel
            val reward = graph.inviteFriendRewardPresenter2

            // received_money is still 0 here, so the presenter opens no sheet.
            scope.await { stats.loadReferrerStat(); stats.loadReferralStat(); reward.loadStats() }
            assertEquals(emptyList<FragmentScreen>(), shown)

            // The referrer stat reports 2_500 from the next request on.
            receivedMoney.set(2_500)
            // Only the referrer stat is reloaded before the presenter runs again.
            scope.await { stats.loadReferrerStat(); reward.loadStats() }
            // single() fails unless exactly one screen was shown.
            val sheet = shown.single() as InviteFriendRewardFragmentFactory
            // The sheet's amount argument must match the mapper's formatting of 2_500.
            assertEquals(graph.inviteFriendRewardMapper.formatAmount(2_500),
                sheet.createFragment().requireArguments().getString("amount"))
        } finally {
            // Cancels the scope even when an assertion fails.
            scope.cancel()
        }
    }
}

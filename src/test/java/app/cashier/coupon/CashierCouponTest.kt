/*
 * Checks the cashier coupon use case from the app graph against a MockWebServer: v3/config returns
 * the server config, coupons/check answers by the code query parameter, and every other path
 * returns 404. After setup like the splash's, the test sets an amount on offerBuilder, collects
 * the coupon state, then applies a valid and an invalid code in turn, waiting each time on the
 * collected state rather than on the apply job. The valid code must activate the coupon and set
 * the offer's bonus type; the invalid one must show the server's message and leave the coupon not
 * activated.
 */
package app.cashier.coupon

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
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
 * The cashier's coupon field (AppGraph.cashierCouponPresenter2, the use case of CashierCouponPresenter) checks
 * the entered code with the server (coupons/check): a valid code shows its bonus, an invalid one the server's error.
 */
@RunWith(AppHostRunner::class)
class CashierCouponTest {
    companion object {
        /**
         * lateinit because it is created in startServer, once for the class.
         */
        private lateinit var server: MockWebServer
        private const val CONFIG = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
            "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
            {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
            "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    return when {
                        url.encodedPath.endsWith("/v3/config") -> MockResponse().setBody(CONFIG)
                        // The path check comes before the code check, so only coupons/check
                        // requests are answered by their code.
                        !url.encodedPath.endsWith("coupons/check") -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                        // Only BONUS50 succeeds, with bonus 50 shown as "+50%"; any other code
                        // gets a 422 whose error message is what the field then shows.
                        url.queryParameter("code") == "BONUS50" ->
                            MockResponse().setBody("""{"success":true,"data":[{"amount":1000,"leverage":0,"bonus":50}]}""")
                        else -> MockResponse().setResponseCode(422)
                            .setBody("""{"success":false,"errors":[{"field":"code","message":"Coupon has expired","code":"invalid_coupon"}]}""")
                    }
                }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            // removeSuffix drops the trailing slash of the server URL before it is used as the
            // base setting.
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun aValidCodeShowsItsBonusAndAnInvalidOneTheServerError() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        // as the splash does before the cashier can open: remote config, the server's services, the server's config
        // (with it the account currency)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Saved before the config load, so setup and the coupon checks run with a session token
        // present.
        root.tokenManager.saveToken("session-token") // signed in
        val load = scope.launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        waitFor { load.isCompleted }
        val coupon = graph.cashierCouponPresenter2
        // The offer gets an amount of 5000 before any coupon is applied.
        graph.offerBuilder.setAmount(5_000)
        var state: CouponState? = null
        // The collector starts before applyCoupon, so every state change is stored in state.
        scope.launch { coupon.state.collect { state = it } }
        try {
            coupon.setCode("BONUS50")
            // applyCoupon is launched, not awaited; the test waits for the resulting state
            // instead.
            scope.launch { coupon.applyCoupon() }
            waitFor { (state as? CashierCouponNormalState)?.couponActivated == true }
            val activated = state as CashierCouponNormalState
            assertEquals("+50%", activated.couponBonusText)
            assertEquals("", activated.errorStatusText)
            // A successful check also marks the offer's bonus type as coupon_bonus.
            assertEquals("coupon_bonus", graph.offerBuilder.bonusType)

            coupon.setCode("OLD")
            scope.launch { coupon.applyCoupon() }
            // Waits on a non-empty error text, since the state before this check still has the
            // coupon activated and no error.
            waitFor { (state as? CashierCouponNormalState)?.errorStatusText?.isNotEmpty() == true }
            val failed = state as CashierCouponNormalState
            assertEquals("Coupon has expired", failed.errorStatusText)
            // The rejected code leaves couponActivated false, although the previous code had
            // activated it.
            assertEquals(false, failed.couponActivated)
        } finally {
            // Cancels the scope, which ends the state collection that would otherwise keep
            // running.
            scope.cancel()
        }
    }
}

/*
 * Runs the welcome-bonus banner against a local mock HTTP server that answers only the cashier's
 * coupon query. It then checks the banner's percentage and minute countdown, and that the deposit
 * button starts the cashier with the coupon code. The companion starts the server once for the
 * class and points the app's server system property at it, restoring the earlier value afterwards.
 * The test loads remote config, cookies, a token, a profile and the coupons through the root
 * component before it adds the fragment, so the presenter finds a current coupon when it starts.
 */
package com.mimenex.trading.modules.bonuses.welcomebonus

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bonus3.WelcomeBonusFragmentProvider
import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.databinding.FragmentWelcomeBonusBinding
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The welcome-bonus banner (WelcomeBonusFragment with the screen component's presenter) shows the bonus of
 * the cashier's welcome coupon (coupons?consumer=cashier) and counts down to its end; its deposit button hides the
 * banner and opens the cashier with the coupon's code.
 */
@RunWith(AppHostRunner::class)
class WelcomeBonusFragmentTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Value of the server property before the class ran; null means it was unset, so
         * stopServer clears it rather than restoring it.
         */
        private var serverSetting: String? = null
        /**
         * Fixed once when the class loads: 30 × 60 000 ms puts the coupon's end 30 minutes ahead,
         * which the countdown assertion relies on.
         */
        private val validTo = Date(System.currentTimeMillis() + 30 * 60_000)

        private fun coupons(): String {
            // The zone is set to UTC so the literal Z suffix is true; otherwise the stated end
            // time would be off by the host's offset and the countdown would be wrong.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // One issued welcome coupon with code WELCOME50 and bonus 50, which the banner is
            // expected to show as +50%; created_at is formatted fresh on each call.
            return """{"success":true,"data":[{"id":"c-1","type":"welcome_bonus_deposit","status":"issued",
                "created_at":"${format.format(Date())}","valid_to":"${format.format(validTo)}","coupon_id":11,
                "code":"WELCOME50","data":[{"amount":1000,"leverage":0,"bonus":50}]}]}"""
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only a path ending in /coupons with consumer=cashier gets the coupon list; every
            // other request gets a 404 with a failure body.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    return if (url.encodedPath.endsWith("/coupons") && url.queryParameter("consumer") == "cashier") {
                        MockResponse().setBody(coupons())
                    } else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                }
            }
            // Port 0 lets the system pick a free port on the loopback address; the resulting URL
            // is read back from the server.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // Drops the trailing slash from the server's root URL before storing it as the app's
            // server address.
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

    /**
     * Polls through ServerRule.runUntil with a limit of 10 000, then asserts the condition once
     * more, so a condition that is still false fails with the given message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theBannerCountsDownTheWelcomeCouponAndItsButtonOpensTheCashier() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val app = RuntimeEnvironment.getApplication()
        var failure: Throwable? = null
        // Unconfined starts each launched block on the calling thread; the handler keeps any
        // exception thrown inside, so the test can rethrow it after the coupon load.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // Remote config is fetched before cookies are refreshed, both in one coroutine, and
            // the test waits for the whole job.
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            // the banner's picture comes from the web host the remote config names (here this machine)
            root.remoteConfig.applyConfig(root.remoteConfig.getConfig() + ("web_rotator_host" to "127.0.0.1"))
            root.tokenManager.saveToken("session-token")
            // the signed-in user's profile, which the cashier reads its country from
            val profile = MonolithProfile("USD", "free", 0, "TR", "Turkey", false)
            // The update runs in a coroutine; waiting until the manager's profile equals this one
            // puts it in place before coupons load and the cashier reads the country.
            scope.launch { root.userProfileManager.updateProfiles(null, profile) }
            waitFor("profile") { root.userProfileManager.monolithProfile == profile }
            val coupons = root.graph.welcomeBonusCoupons
            val load = scope.launch { coupons.refreshCoupons() }
            waitFor("coupons") { load.isCompleted }
            // Rethrows any coroutine failure recorded so far, wrapped so JUnit reports it as an
            // assertion failure.
            failure?.let { throw AssertionError(it) }
            assertEquals("WELCOME50", coupons.currentCoupon?.coupon?.code)

            val fragment = WelcomeBonusFragmentProvider().createFragment()
            // commitNow adds the fragment synchronously, so its view exists for requireView just
            // below.
            host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val binding = FragmentWelcomeBonusBinding.bind(fragment.requireView())
            // The presenter fills the banner after it starts, so the test waits until the banner
            // is shown with a non-empty bonus text.
            waitFor("banner") { binding.welcomeBonusRoot.isShown && binding.bonusSale.text.isNotEmpty() }
            assertEquals("+50%", binding.bonusSale.text.toString())
            val minutes = binding.promotionMinutesValue.text.toString().toInt()
            // The coupon ends 30 minutes after the class loaded; time spent in setup means the
            // remainder shown may be 29 or already 28.
            assertTrue("$minutes minutes left", minutes in 28..29)

            binding.bonusDepositButton.performClick()
            // The click hides the banner at once, before the cashier start is looked for.
            assertTrue(!binding.welcomeBonusRoot.isShown)
            var cashier: android.content.Intent? = null
            // nextStartedActivity takes the intent off the shadow's queue, so the first non-null
            // value is kept rather than asked for again.
            waitFor("cashier") { cashier = cashier ?: shadowOf(app).nextStartedActivity; cashier != null }
            @Suppress("DEPRECATION")
            val arguments = cashier!!.getSerializableExtra("arguments") as CashierOpeningArguments
            assertEquals("bonus_banner", arguments.openFrom)
            assertEquals("WELCOME50", arguments.couponCode)
        } finally {
            // Cancels the coroutines before tearing down the host activity.
            scope.cancel()
            host.pause().stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

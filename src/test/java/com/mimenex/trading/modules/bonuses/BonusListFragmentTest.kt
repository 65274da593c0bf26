package com.mimenex.trading.modules.bonuses

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bonus3.BonusListFragmentProvider
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.databinding.FragmentBonusListBinding
import java.net.InetAddress
import java.time.Duration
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The bonuses list (BonusListFragment from BonusListFragmentProvider, presenter of the screen component)
 * loads the tournament presents and, through the coupons' background jobs, the coupons, the active bonus and the
 * risk-free trades. With the active bonus failing on the server, the screen still leaves its progress bar and shows
 * the present and the activated risk-free trades.
 */
@RunWith(AppHostRunner::class)
class BonusListFragmentTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/v3/config") -> MockResponse().setBody(
                            """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
                            "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
                            {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
                            "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""
                        )
                        path.endsWith("/tournament_prizes") -> MockResponse().setBody(
                            """{"success":true,"data":[{"id":"p-1","type":"real_money","status":"issued",
                            "valid_to":"2027-01-31T10:00:00.000Z","data":{"amount":5000}}]}"""
                        )
                        path.endsWith("/coupons") -> MockResponse().setBody("""{"success":true,"data":[]}""")
                        path.endsWith("/bonuses/v1/bonuses/active_bonus") ->
                            MockResponse().setResponseCode(500).setBody("""{"success":false,"errors":[]}""")
                        path.endsWith("/v1/risk_free_trades") -> MockResponse().setBody(
                            """{"success":true,"data":[{"amount":1000,"limit":5,"left":3,"status":"activated"}]}"""
                        )
                        else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
                }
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theListShowsWhatLoadedWhenTheActiveBonusFails() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            root.tokenManager.saveToken("session-token")
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
                // the profile that the start loads
                root.userProfileManager.updateProfiles(null, MonolithProfile("USD", "free", 0, "TR", "Turkey", false))
            }
            waitFor("setup") { setup.isCompleted && root.userProfileManager.getMonolithProfile() != null }

            val fragments = host.get().supportFragmentManager
            val fragment = BonusListFragmentProvider().createFragment()
            fragments.beginTransaction().add(android.R.id.content, fragment).commit()
            waitFor("fragment") { fragment.view != null }
            val binding = FragmentBonusListBinding.bind(fragment.requireView())

            waitFor("lists shown") { !binding.bonusListProgressBar.isShown && binding.activeBonusesRecycler.isShown }
            assertEquals(1, binding.availableBonusesRecycler.adapter!!.itemCount)
            assertEquals(1, binding.activeBonusesRecycler.adapter!!.itemCount)
            assertFalse(binding.bonusErrorView.isShown)
        } finally {
            scope.cancel()
            host.pause().stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

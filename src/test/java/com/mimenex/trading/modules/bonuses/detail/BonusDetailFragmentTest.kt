package com.mimenex.trading.modules.bonuses.detail

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bonus2.BonusCategory
import app.bonus3.BonusDetailFragmentProvider
import app.bonus3.DecliningBonusScreen
import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentBonusDetailBinding
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.shadows.ShadowToast
import com.mimenex.trading.ServerRule

/**
 * The bonus detail screen (BonusDetailFragment from BonusDetailFragmentProvider, presenter of the screen
 * component) loads the bonus from the server's trading coupons and shows its terms; "fullscreen" opens the declining
 * screen of the bonus; "activate" redeems the coupon (PUT coupons/{id}), tells the balance was updated and closes.
 */
@RunWith(AppHostRunner::class)
class BonusDetailFragmentTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null
        private val redeemed = CopyOnWriteArrayList<String>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val url = request.requestUrl!!
                    return when {
                        url.encodedPath.endsWith("/coupons") && url.queryParameter("consumer") == "trading" -> MockResponse().setBody(
                            """{"success":true,"data":[{"id":"b-1","type":"bonus","status":"issued",
                            "created_at":"2026-12-01T10:00:00.000Z","valid_to":"2027-01-31T10:00:00.000Z","coupon_id":21,
                            "code":"GIFT","data":{"amount":10000,"leverage":20,"bonus":null}}]}"""
                        )
                        request.method == "PUT" && url.encodedPath.endsWith("/coupons/b-1") -> {
                            redeemed += url.encodedPath
                            MockResponse().setBody("""{"success":true,"data":null}""")
                        }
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
    fun theBonusShowsItsTermsOpensFullscreenAndIsActivated() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val pushed = mutableListOf<FragmentScreen>()
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() = Unit
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            failure?.let { throw AssertionError(it) }
            root.tokenManager.saveToken("session-token")

            val fragments = host.get().supportFragmentManager
            val fragment = BonusDetailFragmentProvider("b-1", BonusCategory.BONUS).createFragment()
            fragments.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
            waitFor("fragment") { fragment.view != null }
            val binding = FragmentBonusDetailBinding.bind(fragment.requireView())
            waitFor("terms") { binding.leverageValue.text.toString() == "20" }
            assertEquals(host.get().getString(R.string.non_deposit_bonus_text), binding.bonusDescription.text.toString())
            assertTrue(binding.activateBefore.text.isNotEmpty())
            assertTrue(binding.shadingButtonsView.primaryButton.isEnabled)

            binding.shadingButtonsView.secondaryButton.performClick()
            assertTrue(pushed.single() is DecliningBonusScreen)

            binding.shadingButtonsView.primaryButton.performClick()
            waitFor("redeemed and closed") { redeemed.isNotEmpty() && fragments.findFragmentById(android.R.id.content) == null }
            assertEquals(host.get().getString(R.string.balance_successfully_updated), ShadowToast.getTextOfLatestToast())
        } finally {
            scope.cancel()
            host.pause().stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}

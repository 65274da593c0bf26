package com.mimenex.trading.modules.trading.lanterel.platform

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.modules.trading.lanterel.BinLanterelFragment
import com.mimenex.trading.modules.trading.lanterel.deals.cfd.CfdLanterelFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The trading tab shows the platform of the selected asset's tool, from the screen component's
 * presenter: a CFD asset brings the CFD platform, an option asset then swaps it for the binary one.
 */
@RunWith(AppHostRunner::class)
class TradingPlatformFragmentTest {

    private val status = Status("free", "free", Status.Criteria(null, 0, null), null)

    @Test
    fun eachToolSwapsThePlatform() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // before it opens trading, the splash fetches the remote config and sets up the server's services
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = root.graph.tabManager
        tabs.selectAsset(CfdAsset(4, "Apple", "AAPL", true, 0, Asset.Icon(null), emptyMap(), setOf("demo"), status))

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TradingPlatformFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = { fragment.childFragmentManager.findFragmentById(R.id.tradingPlatformContainer) }
        assertTrue(shown().toString(), shown() is CfdLanterelFragment)

        tabs.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"), status = status,
            enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        // the binary chart keeps posting updates to itself: run the main looper a task at a time
        val end = System.currentTimeMillis() + 10_000
        while (shown() !is BinLanterelFragment && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        assertTrue(shown().toString(), shown() is BinLanterelFragment)
        // taken off the window, the chart stops, so the activity can close
        controller.get().supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        controller.pause().stop().destroy()
    }
}

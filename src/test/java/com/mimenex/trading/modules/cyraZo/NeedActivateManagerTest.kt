package com.mimenex.trading.modules.cyraZo

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.status.Status
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The increased-profit state of the app (AppGraph.needActivateManager). Activation is needed until it is
 * turned off, and that choice is kept in the preferences; an asset shown with boosted payout is remembered once per
 * boost period, so the same boost is not announced twice.
 */
@RunWith(AppHostRunner::class)
class NeedActivateManagerTest {

    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    private fun boosted(id: Int, endTime: Long) = BinAsset(
        id = id, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
        schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
        status = Status("free", "free", Status.Criteria(null, 0, null), null),
        enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80,
        personalPaymentRate = AssetData.PersonalPaymentRate(95, 90, Date(0), Date(endTime)),
        paymentRatesTurbo = mapOf("real" to 85), paymentRatesStandard = mapOf("real" to 80),
    )

    @Test
    fun activationChoiceIsKeptAndEachBoostIsRememberedOnce() = runBlocking {
        val graph = component().graph
        val manager = graph.needActivateManager
        assertTrue(manager.getNeedActivateFlow().first())
        manager.disableNeedActivate()
        assertFalse(manager.getNeedActivateFlow().first())
        assertFalse(CyraZoPreferences().needActivateCyraZo)

        manager.addShownAsset(boosted(1, 1_800_000_000_000))
        manager.addShownAsset(boosted(1, 1_800_000_000_000))
        assertEquals(1, graph.shownAssetsRepository.loadShownAssets()!!.size)
        manager.addShownAsset(boosted(1, 1_900_000_000_000))
        manager.addShownAsset(boosted(2, 1_800_000_000_000))
        assertEquals(3, graph.shownAssetsRepository.loadShownAssets()!!.size)
    }
}

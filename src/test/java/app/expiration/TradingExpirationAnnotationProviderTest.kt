package app.expiration

import DorlaTor.Expiration
import DorlaTor.ExpirationType
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The chart's expiration annotations (AppGraph.tradingExpirationAnnotationProvider): a turbo expiration shows
 * its purchase line 30 s before expiry, ahead of the server time; a blitz expiration has no line without a selected
 * asset, and shows one on an asset without open blitz deals (while blitz shows no purchase line).
 */
@RunWith(AppHostRunner::class)
class TradingExpirationAnnotationProviderTest {

    @Test
    fun purchaseAndExpiryLinesFollowTheOptionType() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val provider = root.graph.tradingExpirationAnnotationProvider

        val turbo = provider.buildAnnotation(null, Expiration(Date(0), 1, ExpirationType.getTurboType()))
        assertTrue(turbo.isPurchaseVisible && turbo.isExpirationVisible)
        assertEquals(30_000L, turbo.expirationTimeMs - turbo.purchaseTimeMs)
        assertTrue(turbo.timeToExpirationMs > 0)

        val blitz = Expiration(Date(0), 0, ExpirationType.getBlitzType())
        assertFalse(provider.buildAnnotation(null, blitz).isExpirationVisible)
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("free", "permanent", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary", "blitz"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        val blitzOnAsset = provider.buildAnnotation(null, blitz)
        assertTrue(blitzOnAsset.isExpirationVisible)
        assertFalse(blitzOnAsset.isPurchaseVisible)
    }
}

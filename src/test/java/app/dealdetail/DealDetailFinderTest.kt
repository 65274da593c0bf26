package app.dealdetail

import DorlaTor.OptionType
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The deal detail of the app (AppGraph.dealDetailMapper / dealDetailFinder, used by DealDetailPresenter):
 * asset and amounts of a closed deal; a deal id the lists don't hold is an error, not an empty screen.
 */
@RunWith(AppHostRunner::class)
class DealDetailFinderTest {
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

    @Test
    fun detailShowsAssetAndAmountsAndAnUnknownDealIsNotFound() {
        val graph = component().graph
        val created = Date(1_700_000_000_000)
        val deal = BinDeal(
            uuid = "u-1", assetRic = "EURUSD", assetName = "EUR/USD", amount = 10_000, dealStatus = DealStatus.WON,
            dealType = "demo", createdAt = created, openQuoteCreatedAt = created, finishedAt = Date(created.time + 60_000),
            tradingType = TradingType.BIN, dealRate = 1.1, id = "42", trend = Trend.CALL, openRate = 1.1,
            payment = 18_000, paymentRate = 80, optionType = OptionType.TURBO, win = 18_000,
        )

        val detail = graph.dealDetailMapper.toDetailVO(deal)
        assertEquals("42", detail.id)
        assertEquals("EUR/USD", detail.assetName)
        assertEquals("100.00", detail.investment)
        assertEquals("180.00", detail.earnings)

        try {
            graph.dealDetailFinder.findDealDetail("missing")
            fail("an unknown deal must not be found")
        } catch (e: NoSuchElementException) {
            assertEquals("Deal with UUID missing not found", e.message)
        }
    }
}

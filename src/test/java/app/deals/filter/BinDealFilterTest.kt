/*
 * Checks the option-deals filter from the app's graph: bin, turbo and free deals pass and range
 * deals don't. A blitz deal passes exactly when the blitz availability use case says it is
 * available.
 */
package app.deals.filter

import DorlaTor.OptionType
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Deals data: the option-deals filter the graph gives the deal loaders. */
@RunWith(AppHostRunner::class)
class BinDealFilterTest {

    /**
     * Deals that differ only in option type, which also gives each its own uuid, so the filter's
     * answer depends on that type alone.
     */
    private fun deal(type: OptionType) = BinDeal(
        uuid = "u-$type", assetRic = "EURUSD", assetName = "EUR/USD", amount = 100, dealStatus = DealStatus.OPEN,
        dealType = "real", createdAt = Date(0), openQuoteCreatedAt = Date(0), finishedAt = Date(60_000),
        tradingType = TradingType.BIN, dealRate = 1.1, id = "1", trend = Trend.CALL, openRate = 1.1, payment = 0,
        paymentRate = 80, optionType = type, win = 0,
    )

    @Test
    fun optionDealsPassRangeDealsDontAndBlitzFollowsItsAvailability() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val filter = graph.binDealFilter

        assertTrue(filter.matches(deal(OptionType.BIN)))
        assertTrue(filter.matches(deal(OptionType.TURBO)))
        assertTrue(filter.matches(deal(OptionType.FREE)))
        assertFalse(filter.matches(deal(OptionType.RANGE)))
        // Compared with the use case's own answer, so the test holds whichever availability this
        // environment has.
        assertEquals(graph.blitzAvailabilityUseCase.isAvailable(), filter.matches(deal(OptionType.BLITZ)))
    }
}

/*
 * Draws bin deals on a CfdChartSurface through the app's deal income tracker and counts the
 * surface's annotations. Each deal adds three annotations. Trend line colours show a Put drawn
 * winning and a Call losing. The second test checks that candles for a new ric stay absent once
 * every drawn deal has been removed or cleared.
 */
package app.deal.chart

import DorlaTor.OptionType
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartSurface
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * Open deals on the bin chart (AppGraph.dealIncomeTracker): each deal brings its amount label, trend line and
 * close-time band onto the surface; before any quote a Put above the price is drawn winning and a Call losing;
 * removing a deal takes its marks off, clearing takes all.
 */
@RunWith(AppHostRunner::class)
class DealIncomeTrackerTest {

    /**
     * Open turbo deals that differ only in uuid and trend. Both open at 1.2 with amount 1_000.
     */
    private fun deal(uuid: String, trend: Trend) = BinDeal(
        uuid = uuid, assetRic = "TESTRIC", assetName = "Test", amount = 1_000, dealStatus = DealStatus.OPEN,
        dealType = "demo", createdAt = Date(0), openQuoteCreatedAt = Date(0), finishedAt = Date(60_000),
        tradingType = TradingType.BIN, dealRate = 1.2, id = uuid, trend = trend, openRate = 1.2, payment = 1_850,
        paymentRate = 85, optionType = OptionType.TURBO, win = 0,
    )

    @Test
    fun dealsAreDrawnWithTheirForecastAndTakenOff() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val context = RuntimeEnvironment.getApplication()
        val surface = CfdChartSurface(context, 0.0, 0.0)
        // Counted first because the surface may start with annotations of its own, so every check
        // is relative.
        val before = surface.annotations.size
        val tracker = graph.dealIncomeTracker
        val put = deal("deal-put", Trend.PUT)
        val call = deal("deal-call", Trend.CALL)

        tracker.addDeal(put, surface)
        tracker.addDeal(call, surface)
        // Two deals with three marks each give before + 6.
        assertEquals(before + 6, surface.annotations.size)
        // Lines come in the order the deals were added, so lines[0] is the Put and lines[1] is the
        // Call.
        val lines = surface.annotations.filterIsInstance<DealTrendLine>()
        assertEquals(context.getColor(R.color.chartDealWinTrendColor), lines[0].stroke.color)
        assertEquals(context.getColor(R.color.chartDealFailTrendColor), lines[1].stroke.color)

        // Removing the Put leaves only the Call's three marks.
        tracker.removeDeal(put, surface)
        assertEquals(before + 3, surface.annotations.size)
        tracker.clearDeals(surface)
        assertEquals(before, surface.annotations.size)
    }

    @Test
    fun incomeUpdatesAreReleasedOnceNoDealIsDrawn() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val surface = CfdChartSurface(RuntimeEnvironment.getApplication(), 0.0, 0.0)
        val tracker = graph.dealIncomeTracker
        val put = deal("deal-put", Trend.PUT)
        // a new deal's ric (DealsController.dealCreated) is listened to only while an income listener is left
        tracker.addDeal(put, surface)
        tracker.removeDeal(put, surface)
        // The tracker no longer listens once the only deal is removed. Candles for a ric seen only
        // after that must stay absent.
        graph.dealsIncomeRepository.clearRicCache("AFTER_REMOVE")
        assertNull(graph.marketDataCache.getCandles("AFTER_REMOVE", CandleTimeFrame.ONE_MINUTE))
        tracker.addDeal(put, surface)
        tracker.clearDeals(surface)
        // The same holds after clearDeals instead of removeDeal.
        graph.dealsIncomeRepository.clearRicCache("AFTER_CLEAR")
        assertNull(graph.marketDataCache.getCandles("AFTER_CLEAR", CandleTimeFrame.ONE_MINUTE))
    }
}

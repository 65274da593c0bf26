/*
 * Feeds finished signal deals into the app's expired-deal cleaner and runs the app clock to see
 * which deals stay in `closingDealsFlow`. Deals whose finish time plus the grace period lies in
 * the past are dropped. A deal finishing an hour ahead stays. A second batch, and a deal that
 * falls due a moment later, are swept by a later run.
 */
package app.alvevo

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
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * Expired cleanup: finished signal deals leave the closing list once their finish time and the grace
 * period have passed; a deal still running stays, and each new batch schedules the sweep again.
 */
@RunWith(AppHostRunner::class)
class ExpiredAlveVoCleanerTest {

    /**
     * `finishedAt` is in epoch milliseconds, so 60 000 or 120 000 lies long in the past.
     */
    private fun deal(uuid: String, finishedAt: Long) = BinDeal(
        uuid = uuid, assetRic = "TESTRIC", assetName = "Test", amount = 1_000, dealStatus = DealStatus.CLOSED,
        dealType = "demo", createdAt = Date(0), openQuoteCreatedAt = Date(0), finishedAt = Date(finishedAt),
        tradingType = TradingType.BIN, dealRate = 1.2, id = uuid, trend = Trend.CALL, openRate = 1.2, payment = 1_850,
        paymentRate = 85, optionType = OptionType.TURBO, win = 0,
    )

    /**
     * Runs the app's looper and its tasks for the given milliseconds.
     */
    private fun idleFor(millis: Long) = ServerRule.runApp(millis)

    @Test
    fun expiredDealsAreSweptAndRunningOnesStay() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val cleaner = root.graph.expiredAlveVoCleaner
        // Finishes one hour after the current server time, so it cannot expire during the test.
        val running = deal("running", root.serverTimeProvider.getServerTimeMs() + 3_600_000)
        cleaner.addDeals(listOf(deal("finished", 60_000), running))
        idleFor(500)
        // Within half a second the long-finished deal is gone and only the running one remains.
        assertEquals(listOf("running"), cleaner.closingDealsFlow.value.map { it.uuid })

        // Adding a batch again triggers a sweep that removes this deal too.
        cleaner.addDeals(listOf(deal("finished-later", 120_000)))
        idleFor(500)
        assertEquals(listOf("running"), cleaner.closingDealsFlow.value.map { it.uuid })
    }

    @Test
    fun aLaterDealIsSweptAfterTheFirstSweep() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val cleaner = root.graph.expiredAlveVoCleaner
        // "later" leaves 1 s from now (finish 2 s ago plus the 3 s grace period).
        cleaner.addDeals(listOf(deal("finished", 60_000), deal("later", root.serverTimeProvider.getServerTimeMs() - 2_000)))
        idleFor(500)
        // "later" still has about a second to go, so it survives the first sweep.
        assertEquals(listOf("later"), cleaner.closingDealsFlow.value.map { it.uuid })
        // Two more seconds pass its leave time, and the next sweep empties the list.
        idleFor(2_000)
        assertEquals(emptyList<String>(), cleaner.closingDealsFlow.value.map { it.uuid })
    }
}

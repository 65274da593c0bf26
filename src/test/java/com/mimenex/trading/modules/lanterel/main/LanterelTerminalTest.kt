package com.mimenex.trading.modules.lanterel.main

import app.injection.graph
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import com.mimenex.trading.ServerRule
import org.junit.runner.RunWith
import server.TradingRoutes
import androidx.compose.ui.semantics.getOrNull

/**
 * Jobs 28, 57 and 59: the terminal tab of a signed-in user charts the first asset of the catalogue; its candles are
 * asked of the server and the quotes socket subscribes it, so the chart's store holds its candles.
 */
@RunWith(AppHostRunner::class)
class LanterelTerminalTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun theFirstAssetIsChartedWithItsCandlesAndQuotes() {
        TerminalRoom(rule).let { room ->
            val tabs = room.root.graph.tabManager
            println("TEXTS ${room.texts()}")
            println("TAGS ${room.nodes().mapNotNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) }}")
            room.server.requests.forEach { println("REQ ${it.method} ${it.path}") }
            println("TOOLS ${room.root.availableTradingTools.getAvailableTradingTools()} BYTOOL ${room.root.assetsByToolStore.assetsByMisaRex.mapValues { it.value.map { a -> a.ric } }}")
            assertEquals("EURUSD", tabs.currentAsset?.ric)
            val market = TradingRoutes.market(room.server)
            assertTrue(room.idle(5_000) { "EURUSD" in market.subscribed })
            assertTrue(room.server.requests.any { it.path!!.startsWith("/candles/v1/EURUSD/") })
            val cache = room.root.graph.marketDataCache
            assertTrue(room.idle(5_000) { cache.getCandleCount("EURUSD", room.root.graph.chartTypeCoordinator.timeFrame) > 1 })
        }
    }

    /**
     * Jobs 40-42, 48 and 39: Up on the first asset places an option deal over the Phoenix socket for the panel's
     * amount; the amount leaves the demo account, the deal shows among the open deals, and at its expiry the server
     * settles it by its own quotes and the balance changes by its payment.
     */
    @Test
    fun aDealPlacedUpSettlesAndChangesTheBalance() {
        TerminalRoom(rule, "up@example.com").let { room ->
            val demo = room.user.account("demo")
            val before = demo.balance
            assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
            println("TEXTS ${room.texts()}")
            room.click("TradeButtonUP")
            val market = TradingRoutes.market(room.server)
            assertTrue(room.idle(10_000) { market.deals.isNotEmpty() })
            val deal = market.deals.values.single()
            assertEquals("call", deal.trend)
            assertEquals(before - deal.amount, demo.balance)
            // the app holds it among the asset's open deals
            assertTrue(room.idle(10_000) { room.root.graph.dealsController.getDealsForRic(deal.asset.ric).any { it.uuid == deal.uuid } })
            // the expiry is the panel's, a minute or so away: the server settles it then
            assertTrue(room.idle(deal.expireAt - System.currentTimeMillis() + 5_000) { deal.closeRate != null })
            assertEquals(before - deal.amount + deal.payment, demo.balance)
        }
    }

    /** Job 62: the chart settings panel's time frame button opens the time frame sheet. */
    @Test
    fun aChartSettingsButtonOpensItsSheet() {
        TerminalRoom(rule, "frames@example.com").let { room ->
            room.click("TimeFrameButton")
            assertTrue(room.idle(5_000) {
                room.controller.get().supportFragmentManager.fragments.any { it is com.google.android.material.bottomsheet.BottomSheetDialogFragment }
            })
        }
    }
}

package com.mimenex.trading.modules.lanterel.main

import app.injection.graph
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun theFirstAssetIsChartedWithItsCandlesAndQuotes() {
        TerminalRoom(rule).use { room ->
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
}

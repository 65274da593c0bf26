package com.mimenex.trading.modules.lanterel.main

import app.injection.graph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes

/**
 * Jobs 28, 31, 40-42, 57, 62 and 245 from the start: a signed-in user's terminal tab charts the first asset of the server's
 * catalogue once options turn on (the profile's restrictions): its candles are asked of the server and the quotes
 * socket subscribes it and its quotes arrive; the toolbar shows the account and its balance, the trade panel shows the asset's payout, the
 * amount and the Up/Down buttons with their income; Up places an option deal over the Phoenix socket for the panel's
 * amount, which leaves the demo account and shows among the asset's open deals; and the chart settings panel's time
 * frame button opens its sheet.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LanterelTerminalTest"])
class LanterelTerminalTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun theTerminalShowsTheFirstAssetItsTradePanelAndSettingsSheets() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        assertEquals("EURUSD", room.root.graph.tabManager.currentAsset?.ric)
        assertTrue(room.idle(5_000) { "Up" in room.texts() })
        val texts = room.texts()
        assertTrue(texts.toString(), listOf("Demo account", "\$10,000", "EUR/USD", "82%", "\$50", "Down").all { it in texts })
        assertTrue(room.node("TradeButtonUP") != null && room.node("TradeButtonDOWN") != null)
        val market = TradingRoutes.market(room.server)
        assertTrue(room.idle(5_000) { "EURUSD" in market.subscribed })
        assertTrue(room.server.requests.any { it.path.orEmpty().startsWith("/candles/v1/EURUSD/") })
        // the socket's quotes reach the asset's quote store that the chart listens on (the precision comes with them)
        assertTrue(room.idle(5_000) { room.root.graph.marketDataCache.getQueuedRequests("EURUSD") == market.asset("EURUSD")!!.precision })

        val demo = room.user.account("demo")
        val before = demo.balance
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.isNotEmpty() })
        val deal = market.deals.values.single()
        assertEquals("call", deal.trend)
        assertEquals(before - deal.amount, demo.balance)
        assertTrue(room.idle(10_000) { room.root.graph.dealsController.getDealsForRic("EURUSD").any { it.uuid == deal.uuid } })

        room.click("TimeFrameButton")
        assertTrue(room.idle(5_000) {
            room.controller.get().supportFragmentManager.fragments.any { it is BottomSheetDialogFragment }
        })
    }
}

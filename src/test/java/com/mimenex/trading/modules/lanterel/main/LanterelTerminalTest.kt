package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import app.chart.annotation.CurrentRateAnnotation
import app.chart.annotation.GlowAnnotation
import app.injection.graph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import com.mimenex.trading.modules.trading.lanterel.upgradestatus.UpgradeStatusFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes

/**
 * From the start: a signed-in user's terminal tab charts the first asset of the server's
 * catalogue once options turn on (the profile's restrictions): its candles are asked of the server and the quotes
 * socket subscribes it and its quotes arrive, and the chart follows them with the current rate's marker; the bottom tabs
 * leave the terminal its height; the toolbar shows the account and its balance beside its buttons, the trade panel shows the asset's payout, the
 * amount and the Up/Down buttons with their income; Up places an option deal over the Phoenix socket for the panel's
 * amount, which leaves the demo account and shows among the asset's open deals; and the chart settings panel's time
 * frame button opens its sheet. An asset made inactive for the user's status turns the trade buttons off under the
 * upgrade banner.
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
        // the chart shows the current rate's marker with its glow, and it follows the quotes as they come, past its
        // whole width (57, 65)
        val chart = { chart(room.window)!! }
        assertTrue(room.idle(5_000) { chart().annotations.any { it is CurrentRateAnnotation } && chart().annotations.any { it is GlowAnnotation } })
        val shown = chart().xVisibleRange.second.time
        assertTrue(room.idle(100_000) { chart().xVisibleRange.first.time > shown })
        // the bottom tabs lie under the terminal, not over its Up and Down (28)
        val tabs = IntArray(2).also { room.controller.get().findViewById<View>(R.id.tabLayout)!!.getLocationInWindow(it) }
        assertTrue(room.node("TradeButtonDOWN")!!.boundsInWindow.bottom <= tabs[1])
        // the toolbar's account panel leaves the deposit and stories buttons their width (30)
        assertTrue(listOf("DepositButton", "StoriesButton").all { (room.node(it)?.size?.width ?: 0) > 0 })

        val demo = room.user.account("demo")
        val before = demo.balance
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.isNotEmpty() && demo.balance < before })
        val deal = market.deals.values.single()
        assertEquals("call", deal.trend)
        assertEquals(before - deal.amount, demo.balance)
        assertTrue(room.idle(10_000) { room.root.graph.dealsController.getDealsForRic("EURUSD").any { it.uuid == deal.uuid } })

        room.click("TimeFrameButton")
        assertTrue(room.idle(5_000) {
            room.controller.get().supportFragmentManager.fragments.any { it is BottomSheetDialogFragment }
        })

        // the server makes the asset's tools inactive for the user's free status: the trade buttons turn off and the
        // upgrade banner shows over the terminal with the status to upgrade to (33)
        TradingRoutes.pushAssetSettings(room.server, "EURUSD") { asset ->
            val tools = asset.getValue("trading_tools_settings").jsonObject
            JsonObject(asset + ("trading_tools_settings" to JsonObject(tools.mapValues { (_, tool) ->
                val statuses = tool.jsonObject.getValue("user_statuses").jsonObject
                val free = JsonObject(statuses.getValue("free").jsonObject + ("active" to JsonPrimitive(false)))
                JsonObject(tool.jsonObject + ("user_statuses" to JsonObject(statuses + ("free" to free))))
            })))
        }
        val banner = { room.fragments().filterIsInstance<UpgradeStatusFragment>().firstOrNull()?.view }
        val shows = room.idle(10_000) { (banner()?.height ?: 0) > 0 && "Upgrade now" in room.viewTexts(banner()!!) }
        assertTrue("${room.texts()} ${room.fragments().map { it.javaClass.simpleName }}", shows)
        assertTrue(room.viewTexts(banner()!!).toString(), "You will get access after you upgrade to Standard" in room.viewTexts(banner()!!))
        assertTrue(SemanticsProperties.Disabled in room.node("TradeButtonUP")!!.config)
    }

    /** The main chart's surface under [view]. */
    private fun chart(view: View): StockChartSurface? = when (view) {
        is StockChartSurface -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { chart(view.getChildAt(it)) }
        else -> null
    }
}

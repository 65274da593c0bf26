package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.tabs.TabLayout
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.mimenex.trading.modules.deals.TradesFragment
import com.mimenex.trading.modules.trading.bin.investment.InvestmentFragment
import server.TradingRoutes
import ui.deal.CfdCytaZoView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.mimenex.trading.modules.trading.charts.timeframe.TimeFrameFragment
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The asset picker's CFD group with a CFD asset of the server's catalogue (Apple, an id of the app's fixed
 * CFD list): tapping it charts it and the room shows the CFD panel. Charting it restores the chart's crosshair
 * into lines not yet on a surface, which the chart engine takes without placing their labels. On the CFD tab another time
 * frame is picked, then the EUR/USD options tab is tapped.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CfdAssetPickTest"])
class CfdAssetPickTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text], scrolled to and laid out at a phone's size (sheets have no size here). */
    private fun row(list: RecyclerView, text: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
    }

    @Test
    fun theCfdGroupsAssetIsChartedWithTheCfdPanel() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        room.click("AddAssetTabButton")
        val picker = { room.controller.get().supportFragmentManager.all().filterIsInstance<AssetsFragment>().firstOrNull()?.view }
        assertTrue(room.idle(10_000) { (picker()?.findViewById<RecyclerView>(R.id.assetGroupRecycler)?.adapter?.itemCount ?: 0) > 1 })
        room.tap(row(picker()!!.findViewById(R.id.assetGroupRecycler), "CFD"))
        val assets = { picker()!!.findViewById<RecyclerView>(R.id.assetsRecycler) }
        assertTrue(room.idle(5_000) { runCatching { row(assets(), "Apple") }.isSuccess })
        room.tap(row(assets(), "Apple"))
        assertTrue(room.idle(5_000) { room.root.graph.tabManager.currentAsset?.ric == "AAPL" })
        assertTrue(room.idle(5_000) { room.texts().containsAll(listOf("Apple", "CFD", "Buy", "Sell")) })

        // on the CFD tab the user picks another time frame, then taps the EUR/USD options tab: the
        // options chart and its Up and Down show it
        room.click("TimeFrameButton")
        val frames = { room.fragments().filterIsInstance<TimeFrameFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(room.idle(5_000) { (frames()?.adapter?.itemCount ?: 0) > 1 })
        room.tap(room.row(frames()!!, "5 sec")!!)
        assertTrue(room.idle(5_000) { frames() == null && "5s" in room.texts() })
        val tab = room.nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "AssetTab" && "EUR/USD" in it.says() }
        requireNotNull(tab.config[SemanticsActions.OnClick].action).invoke()
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset?.ric == "EURUSD" && room.texts().containsAll(listOf("Up", "Down")) })
    }

    /** The texts of [this] node and those under it. */
    private fun SemanticsNode.says(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.says() }
}

/**
 * On the CFD tab of Apple a demo user sets $50 and taps Buy; the position opens at the server (its
 * amount and fee leave the balance), the chart marks it with its income label, the trades tab lists it with its close
 * button, and closing it (with the confirmation) pays the amount and its profit back.
 */
@RunWith(AppHostRunner::class)
// a phone's height: on the host's screen the trades list (190px) ends above the open position's row (below its header
// and income rows), so the row left the screen and a P&L update rebound it, dropping the open confirmation
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CfdPositionFromLauncherTest"], qualifiers = "h900dp")
class CfdPositionFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aCfdBuyOf50OpensShowsOnTheChartAndInTheTradesAndCloses() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        room.click("AddAssetTabButton")
        val picker = { room.fragments().filterIsInstance<AssetsFragment>().firstOrNull()?.view }
        assertTrue(room.idle(10_000) { picker()?.let { room.row(it.findViewById(R.id.assetGroupRecycler), "CFD") } != null })
        room.tap(room.row(picker()!!.findViewById(R.id.assetGroupRecycler), "CFD")!!)
        assertTrue(room.idle(5_000) { room.row(picker()!!.findViewById(R.id.assetsRecycler), "Apple") != null })
        room.tap(room.row(picker()!!.findViewById(R.id.assetsRecycler), "Apple")!!)
        assertTrue(room.idle(10_000) { picker() == null && room.node("TradeButtonUP")?.let { SemanticsProperties.Disabled !in it.config } == true })

        room.click("InvestmentButton")
        val amounts = { room.fragments().filterIsInstance<InvestmentFragment>().firstOrNull()?.view }
        assertTrue(room.idle(5_000) { amounts() != null })
        val field = amounts()!!.findViewById<EditText>(R.id.customInvestmentEditText)
        check(field.isShown && field.isEnabled)
        field.setText("50")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(room.idle(5_000) { amounts() == null && "\$50" in room.texts() })

        val market = TradingRoutes.market(room.server)
        val demo = room.user.account("demo")
        val before = demo.balance
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.positions.size == 1 })
        val position = market.positions.values.single()
        assertEquals("call" to 5000L, position.trend to position.amount)
        assertEquals(before - 5001, demo.balance)
        assertTrue(room.idle(10_000) { cfdLabels(room.window) == 1 })

        // the trades tab: the open position with its close button, closed after the confirmation
        room.controller.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val trades = { room.fragments().filterIsInstance<TradesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.tradesRecyclerView) }
        assertTrue(room.idle(10_000) { trades()?.isShown == true && room.row(trades()!!, "Apple")?.findViewById<View>(R.id.closeButton)?.isShown == true })
        room.tap(room.row(trades()!!, "Apple")!!.findViewById(R.id.closeButton))
        val yes = { room.row(trades()!!, "Apple")?.findViewById<View>(R.id.yesButton) }
        assertTrue(room.idle(5_000) { yes()?.let { it.isShown && it.width > 0 } == true })
        room.tap(yes()!!)
        assertTrue(room.idle(10_000) { position.closedAt != null })
        assertEquals(before - 5001 + 5000 + position.revenue, demo.balance)
        assertTrue(room.idle(10_000) { room.row(trades()!!, "Apple")?.findViewById<View>(R.id.closeButton)?.isShown != true })
    }

    /** The income labels of CFD positions on the chart's surfaces. */
    private fun cfdLabels(view: View): Int = when (view) {
        is IxveVioSurface -> view.annotations.count { (it as? CustomAnnotation)?.contentView is CfdCytaZoView }
        is ViewGroup -> (0 until view.childCount).sumOf { cfdLabels(view.getChildAt(it)) }
        else -> 0
    }
}

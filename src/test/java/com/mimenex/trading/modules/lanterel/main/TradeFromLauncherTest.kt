package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.ixvevio.charting.visuals.IxveVioSurface
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import com.mimenex.trading.modules.trading.bin.expiration.selector.ExpirationFragment
import com.mimenex.trading.modules.trading.bin.investment.InvestmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes
import java.text.NumberFormat
import java.util.Locale

/**
 * Issue 27's "done when" from the launcher: a demo user picks an asset in the picker (its options, CFD and DRT
 * groups), sets two amounts and then 0 (refused with its message) and a time, taps Up and Down, sees both deals in
 * the panel and on the chart, and after the expiry their result and the balance. Only shown, enabled views are tapped.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradeFromLauncherTest"])
class TradeFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private val money = NumberFormat.getCurrencyInstance(Locale.US)

    @Test
    fun aDemoUserPicksAnAssetSetsAmountAndTimeAndTradesUpAndDown() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(15_000) { room.node("TradeButtonUP")?.let { it.config.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled).not() } == true })

        // options turn on once the profile's restrictions apply (the user's attributes, after the sign-in)
        assertTrue(room.idle(15_000) { room.root.fttRestriction.isFttEnabled })
        // the picker: the CFD and DRT groups list their assets, the options group's EUR/USD (OTC) is charted
        room.click("AddAssetTabButton")
        val picker = { room.fragments().filterIsInstance<AssetsFragment>().firstOrNull()?.view }
        val groups = { picker()!!.findViewById<RecyclerView>(R.id.assetGroupRecycler) }
        val assets = { picker()!!.findViewById<RecyclerView>(R.id.assetsRecycler) }
        assertTrue(room.idle(10_000) { picker() != null && room.row(groups(), "DRT") != null })
        room.tap(room.row(groups(), "CFD")!!)
        assertTrue(room.idle(5_000) { room.row(assets(), "Apple") != null })
        room.tap(room.row(groups(), "DRT")!!)
        assertTrue(room.idle(5_000) { room.row(assets(), "Bitcoin") != null })
        room.tap(room.row(groups(), "Fixed time trades")!!)
        assertTrue(room.idle(5_000) { room.row(assets(), "EUR/USD (OTC)") != null })
        room.tap(room.row(assets(), "EUR/USD (OTC)")!!)
        assertTrue(room.idle(10_000) { "EUR/USD (OTC)" in room.texts() && picker() == null })

        // the amount: a preset, a typed one, then 0, refused with its message
        room.click("InvestmentButton")
        val amounts = { room.fragments().filterIsInstance<InvestmentFragment>().firstOrNull()?.view }
        val presets = { amounts()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> room.row(list, "?"); (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty() }
        assertTrue(room.idle(5_000) { presets().size > 1 })
        room.tap(presets().first { "\$10.00" in room.viewTexts(it) })
        assertTrue(room.idle(5_000) { "\$10" in room.texts() && amounts() == null })
        room.click("InvestmentButton")
        assertTrue(room.idle(5_000) { amounts() != null })
        type(amounts()!!.findViewById(R.id.customInvestmentEditText), "25")
        assertTrue(room.idle(5_000) { "\$25" in room.texts() && amounts() == null })
        room.click("InvestmentButton")
        assertTrue(room.idle(5_000) { amounts() != null })
        type(amounts()!!.findViewById(R.id.customInvestmentEditText), "0")
        val error = { amounts()?.findViewById<TextInputLayout>(R.id.customInvestmentContainer)?.error?.toString() }
        assertTrue(room.idle(5_000) { error() == "The minimum amount is \$1.00" })
        room.controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(room.idle(5_000) { amounts() == null && "\$25" in room.texts() })

        // the time: the first row of the picker
        room.click("ExpirationButton")
        val times = { room.fragments().filterIsInstance<ExpirationFragment>().firstOrNull()?.view }
        val timeRows = { times()?.let { v -> listOf(R.id.turboRecyclerView, R.id.binRecyclerView).map { v.findViewById<RecyclerView>(it) }.firstOrNull { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } } }
        assertTrue(room.idle(5_000) { timeRows() != null })
        val list = timeRows()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        val time = room.viewTexts(first).first { it.matches(Regex("\\d\\d:\\d\\d")) }
        room.tap(first)
        assertTrue(room.idle(5_000) { times() == null && time in room.texts() })

        // Up and Down: both deals of $25 in the panel and on the chart
        val market = TradingRoutes.market(room.server)
        val demo = room.user.account("demo")
        val before = demo.balance
        room.click("TradeButtonUP")
        room.click("TradeButtonDOWN")
        assertTrue(room.idle(10_000) { market.deals.size == 2 })
        val deals = market.deals.values.toList()
        assertEquals(setOf("call", "put"), deals.map { it.trend }.toSet())
        assertTrue(deals.all { it.amount == 2500L && it.asset.ric == "EURUSD_OTC" })
        assertEquals(before - 5000, demo.balance)
        // the chart's active investment: both deals' amount
        val invested = room.idle(10_000) { room.viewTexts(room.window).any { it == "\$50" || it == "\$50.00" } }
        assertTrue(invested)
        assertTrue(room.idle(10_000) { dealLines(room.window) == 2 })

        // after the expiry: the result and the balance
        assertTrue(room.idle(150_000) { deals.all { it.closeRate != null } })
        val paid = deals.sumOf { it.payment }
        assertEquals(before - 5000 + paid, demo.balance)
        assertTrue(room.idle(10_000) { dealLines(room.window) == 0 })
        val balance = money.format(demo.balance / 100.0).removeSuffix(".00")
        assertTrue(room.idle(10_000) { balance in room.texts() })
    }

    /** Types [text] in [field] and presses the keyboard's Done. */
    private fun type(field: EditText, text: String) {
        check(field.isShown && field.isEnabled)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** The deals' trend lines drawn on the chart's surfaces. */
    private fun dealLines(view: View): Int = when (view) {
        is IxveVioSurface -> view.annotations.count { it.javaClass.simpleName == "DealTrendLine" }
        is ViewGroup -> (0 until view.childCount).sumOf { dealLines(view.getChildAt(it)) }
        else -> 0
    }
}

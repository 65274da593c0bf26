package com.mimenex.trading.modules.lanterel.main

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.modules.deals.TradesFragment
import com.mimenex.trading.modules.deals.detail.DealDetailFragment
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsFragment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import server.CashierRoutes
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
 * From the launcher: a demo user picks an asset in the picker (its options, CFD and DRT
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
        assertTrue(room.idle(10_000) { market.deals.size == 2 && demo.balance == before - 5000 })
        val deals = market.deals.values.toList()
        assertEquals(setOf("call", "put"), deals.map { it.trend }.toSet())
        assertTrue(deals.all { it.amount == 2500L && it.asset.ric == "EURUSD_OTC" })
        assertEquals(before - 5000, demo.balance)
        // the chart's active investment: both deals' amount
        val invested = room.idle(10_000) { room.viewTexts(room.window).any { it == "\$50" || it == "\$50.00" } }
        assertTrue(invested)
        assertTrue(room.idle(10_000) { dealLines(room.window) == 2 })

        // after the expiry: the result and the balance
        assertTrue(room.idle(150_000) { deals.all { it.closeRate != null } && demo.balance == before - 5000 + deals.sumOf { it.payment } })
        val paid = deals.sumOf { it.payment }
        assertEquals(before - 5000 + paid, demo.balance)
        assertTrue(room.idle(10_000) { dealLines(room.window) == 0 })
        val balance = money.format(demo.balance / 100.0).removeSuffix(".00")
        assertTrue(room.idle(10_000) { balance in room.texts() })
    }
}

/**
 * A user with money on the real account switches to it, picks Bitcoin in the picker's DRT group, sets
 * $300 and taps Trade: the range deal opens at the server (no trend: a range around its open rate), Trade stays off
 * while it runs, and after its expiry the result is paid and Trade turns on again.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RangeDealFromLauncherTest"])
class RangeDealFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aRealUserTradesARangeDealOf300() {
        rule.user("range@example.com", "secret123").account("real").balance = 100_000
        val room = TerminalRoom(rule, "range@example.com", "secret123")
        switchToReal(room)
        pick(room, "DRT", "Bitcoin")
        assertTrue(room.idle(10_000) { enabled(room, "TradeButtonNONE") })
        setAmount(room, "300")

        val market = TradingRoutes.market(room.server)
        val real = room.user.account("real")
        room.click("TradeButtonNONE")
        assertTrue(room.idle(10_000) { market.deals.size == 1 && real.balance == 70_000L })
        val deal = market.deals.values.single()
        assertEquals(listOf(null, "range", "real", 30000L, "BTCUSD"), listOf(deal.trend, deal.optionType, deal.account.type, deal.amount, deal.asset.ric))
        assertEquals(70_000L, real.balance)
        assertTrue(room.idle(10_000) { !enabled(room, "TradeButtonNONE") })

        assertTrue(room.idle(deal.expireAt - java.time.Instant.now().toEpochMilli() + 30_000) { deal.closeRate != null && real.balance == 70_000L + deal.payment })
        assertEquals(70_000L + deal.payment, real.balance)
        assertTrue(room.idle(10_000) { enabled(room, "TradeButtonNONE") })
    }

}

/**
 * With risk-free trades held by the server (3 of $10), a user on the real account taps Up: the deal goes as a
 * risk-free one, one trade is used, and the terminal runs the risk-free deal's timer until the deal closes.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RiskFreeDealFromLauncherTest"])
class RiskFreeDealFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aRiskFreeDealOpensAndRunsItsTimer() {
        val user = rule.user("free@example.com", "secret123")
        user.account("real").balance = 50_000
        user.data["cashier"] = CashierRoutes.Money(buildJsonObject {
            putJsonArray("risk_free_trades") { add(buildJsonObject { put("amount", 1000); put("limit", 3); put("left", 3); put("status", "activated") }) }
        })
        val room = TerminalRoom(rule, "free@example.com", "secret123")
        switchToReal(room)
        assertTrue(room.idle(10_000) { enabled(room, "TradeButtonUP") })

        val market = TradingRoutes.market(room.server)
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.size == 1 })
        val deal = market.deals.values.single()
        assertEquals(listOf("free", "real", 1000L), listOf(deal.optionType, deal.account.type, deal.amount))
        assertEquals(2L, (user.data["cashier"] as CashierRoutes.Money).riskFreeTrades.single()["left"]!!.jsonPrimitive.long)
        assertTrue(room.idle(10_000) { room.node("TradeTimer") != null })
        assertTrue(room.idle(deal.expireAt - java.time.Instant.now().toEpochMilli() + 30_000) { deal.closeRate != null })
        assertTrue(room.idle(10_000) { room.node("TradeTimer") == null })
    }

}

/**
 * A deal made in the terminal, once the room shows it closed, is listed after a relaunch in the trades
 * tab's history with the times it opened and closed at the server, and its detail shows its duration.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.DealTimesFromLauncherTest"])
class DealTimesFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aClosedDealShowsItsOpenAndCloseTimesAfterARelaunch() {
        val room = TerminalRoom(rule, "history@example.com", "secret123")
        assertTrue(room.idle(15_000) { enabled(room, "TradeButtonUP") })
        val market = TradingRoutes.market(room.server)
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.size == 1 && dealLines(room.window) == 1 })
        val deal = market.deals.values.single()
        // the user relaunches once the room has taken the server's close (its line leaves the chart)
        assertTrue(room.idle(deal.expireAt - java.time.Instant.now().toEpochMilli() + 30_000) { deal.closeRate != null && dealLines(room.window) == 0 })

        ServerRule.closeAll()
        ServerRule.launch()
        val trading = ServerRule.next(TradingActivity::class.java)
        trading.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val fragments = { room.fragments(trading.get().supportFragmentManager) }
        val trades = { fragments().filterIsInstance<TradesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.tradesRecyclerView) }
        // the options' group of the trades, when the tab offers several
        val groups = { fragments().filterIsInstance<TradesFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.metaGroupRecycler) }
        ServerRule.await(30) { groups()?.isShown == true && room.row(groups()!!, "Fixed time trades") != null }
        room.tap(room.row(groups()!!, "Fixed time trades")!!)
        val row = { trades()?.takeIf { it.isShown }?.let { room.row(it, deal.asset.json["name"]!!.jsonPrimitive.content) } }
        ServerRule.await(30) { row()?.findViewById<TextView>(R.id.dealExitDate)?.text?.isNotEmpty() == true }
        val shown = listOf(R.id.dealEntryDate, R.id.dealExitDate).map { id -> time(row()!!.findViewById<TextView>(id).text.toString()) }
        assertEquals(listOf(deal.createdAt, deal.expireAt).map { time(it) }, shown)

        // the row's detail: the deal's duration
        room.tap(row()!!)
        val duration = { fragments().filterIsInstance<DealDetailFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.durationButton)?.text?.toString() }
        ServerRule.await(10) { duration()?.startsWith("Duration") == true }
        val ms = deal.expireAt - deal.createdAt
        assertEquals("Duration %02d:%02d".format(ms / 60_000, ms / 1000 % 60), duration())
    }
}

private fun enabled(room: TerminalRoom, tag: String) = room.node(tag)?.let { SemanticsProperties.Disabled !in it.config } == true

/** The account panel's sheet: a tap on "Real account" switches to it. */
internal fun switchToReal(room: TerminalRoom) {
    // the sheet lists the real account once the user's payment restrictions apply (after the sign-in)
    assertTrue(room.idle(15_000) { room.root.paymentsFeatureRestriction.isRestricted })
    assertTrue(room.idle(10_000) { room.node("AccountButton") != null })
    room.click("AccountButton")
    val list = { room.fragments().filterIsInstance<AccountsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.accountsRecycler) }
    assertTrue(room.idle(10_000) { list()?.let { room.row(it, "Real account") } != null })
    room.tap(room.row(list()!!, "Real account")!!)
    assertTrue(room.idle(10_000) { room.root.accountManager.isReal() })
}

/** The asset picker: [group]'s [asset] is charted. */
private fun pick(room: TerminalRoom, group: String, asset: String) {
    room.click("AddAssetTabButton")
    val picker = { room.fragments().filterIsInstance<AssetsFragment>().firstOrNull()?.view }
    assertTrue(room.idle(10_000) { picker()?.let { room.row(it.findViewById(R.id.assetGroupRecycler), group) } != null })
    room.tap(room.row(picker()!!.findViewById(R.id.assetGroupRecycler), group)!!)
    assertTrue(room.idle(5_000) { room.row(picker()!!.findViewById(R.id.assetsRecycler), asset) != null })
    room.tap(room.row(picker()!!.findViewById(R.id.assetsRecycler), asset)!!)
    assertTrue(room.idle(10_000) { picker() == null && asset in room.texts() })
}

/** The amount typed in the amount picker. */
internal fun setAmount(room: TerminalRoom, amount: String, symbol: String = "\$") {
    room.click("InvestmentButton")
    val amounts = { room.fragments().filterIsInstance<InvestmentFragment>().firstOrNull()?.view }
    assertTrue(room.idle(5_000) { amounts() != null })
    type(amounts()!!.findViewById(R.id.customInvestmentEditText), amount)
    assertTrue(room.idle(5_000) { amounts() == null && "$symbol$amount" in room.texts() })
}

/** The deals' trend lines drawn on the chart's surfaces. */
private fun dealLines(view: View): Int = when (view) {
    is IxveVioSurface -> view.annotations.count { it.javaClass.simpleName == "DealTrendLine" }
    is ViewGroup -> (0 until view.childCount).sumOf { dealLines(view.getChildAt(it)) }
    else -> 0
}

/** The hour (of 12), minute and second of a shown time, or of [ms] in this device's zone. */
private fun time(text: String): List<Int> = Regex("(\\d{1,2}):(\\d\\d):(\\d\\d)").find(text)!!.destructured.toList().map { it.toInt() }.let { listOf(it[0] % 12) + it.drop(1) }
private fun time(ms: Long): List<Int> = java.time.Instant.ofEpochMilli(ms).atZone(java.time.ZoneId.systemDefault()).toLocalTime().let { listOf(it.hour % 12, it.minute, it.second) }

/** Types [text] in [field] and presses the keyboard's Done. */
private fun type(field: EditText, text: String) {
    check(field.isShown && field.isEnabled)
    field.setText(text)
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

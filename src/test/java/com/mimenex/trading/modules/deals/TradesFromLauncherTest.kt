/*
 * Drives the whole app through TerminalRoom against the ServerRule server to check the trades tab
 * as a user meets it: a Sell tap on an open option deal reaching analytics, the list following a
 * Demo-to-Real switch, and deals on a tournament account with its balance. Two private
 * TerminalRoom extensions serve all three classes: tab selects a tab and waits, and tradesList
 * waits for the trades fragment's list. Each test opens a room and trades or seeds history through
 * the server's routes, then calls tab before tradesList. Each class has its own ServerRule class
 * rule and closes what it opened after each test.
 */
package com.mimenex.trading.modules.deals

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.lanterel.main.setAmount
import com.mimenex.trading.modules.lanterel.main.switchToReal
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsFragment
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.Account
import server.TradesRoutes
import server.TradingRoutes

/** The room's tab of [id], tapped. */
private fun TerminalRoom.tab(id: Int) {
    // single throws unless exactly one tab carries the id, so a missing or repeated tab id fails
    // the test here instead of selecting the wrong tab.
    val tabs = controller.get().findViewById<TabLayout>(R.id.tabLayout)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == id }.select()
    // Gives the selection a second of app time to swap the tab's fragment in before callers look
    // for it.
    idle(1_000)
}

/** The trades tab's list, once shown, on its options' group (when the tab offers several). */
private fun TerminalRoom.tradesList(): RecyclerView {
    // A lambda, not a value: the fragment and its view are looked up anew on each call, so a view
    // that appears or is replaced during the wait is still found.
    val trades = { fragments().filterIsInstance<TradesFragment>().firstOrNull()?.view }
    assertTrue(idle(10_000) { trades()?.isShown == true })
    val groups = trades()!!.findViewById<RecyclerView>(R.id.metaGroupRecycler)!!
    // The fixed-time group is picked only when the groups list is shown; if no row has that text,
    // nothing is tapped and the list is returned as it stands.
    if (groups.isShown) row(groups, "Fixed time trades")?.let { tap(it) }
    return trades()!!.findViewById<RecyclerView>(R.id.tradesRecyclerView)!!
}

/**
 * In the trades tab, an open option deal's Sell button takes the tap that the row's holder listens for: its
 * callback reports the tap to the app's analytics ("trading deal_disabled_sold").
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradesSellFromLauncherTest"], qualifiers = "w411dp-h891dp")
class TradesSellFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    /**
     * Records only event names; buildEventName joins the parts with dots, so the parts "trading"
     * and "deal_disabled_sold" give the name the test waits for. User-property and user-id calls
     * are dropped.
     */
    private class Recording : BaseAnalyticsTracker() {
        /**
         * A copy-on-write list lets the test read the names in its wait loop while trackEvent
         * appends them from whatever thread reports them.
         */
        val events = java.util.concurrent.CopyOnWriteArrayList<String>()
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) { events += eventName }
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString(".")
        override fun setUserProperty(name: String, value: Any) = Unit
        override fun addUserPropertyValues(name: String, values: List<Any>) = Unit
        override fun setUserId2(id: String?) = Unit
    }

    private val recording = Recording()

    @After
    fun closeAll() {
        // The tracker is removed before the rule closes the app, so it records nothing for later
        // tests in the same process.
        AnalyticsHub.removeTracker(recording)
        ServerRule.closeAll()
    }

    @Test
    fun sellOnAnOpenOptionDealIsTaken() {
        val room = TerminalRoom(rule, "seller@example.com", "secret123")
        // Waits up to 15 s until the Compose node TradeButtonUP exists and lacks the Disabled
        // semantics flag, so the click below lands on an enabled button.
        assertTrue(room.idle(15_000) { room.node("TradeButtonUP")?.let { SemanticsProperties.Disabled !in it.config } == true })
        val market = TradingRoutes.market(room.server)
        room.click("TradeButtonUP")
        // Exactly one deal on the server's market confirms the click opened a deal; its asset's
        // name is then the text that finds the deal's row in the list.
        assertTrue(room.idle(10_000) { market.deals.size == 1 })
        val name = market.deals.values.single().asset.json["name"]!!.jsonPrimitive.content

        room.tab(R.id.tradesTab)
        val list = room.tradesList()
        // Waits until the row with the asset name has its Sell button laid out and visible.
        assertTrue(room.idle(10_000) { room.row(list, name)?.findViewById<TextView>(R.id.sellButton)?.isShown == true })
        // the user scrolls the deal's row to the top of the list as the screen lays it out
        val position = list.getChildAdapterPosition(room.row(list, name)!!)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // scrollToPositionWithOffset only records the target; the relayout and the idle let the
        // list place the row at the top before its children are read.
        list.requestLayout()
        room.idle(1_000)
        // The row is found again among the children now laid out, because the view found before
        // scrolling may have been recycled for another position.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in room.viewTexts(it) }
        val button = row.findViewById<TextView>(R.id.sellButton)
        assertEquals("Sell", button.text.toString())
        check(button.isShown && button.isEnabled)
        // The tracker is added only now, so the events it records are the ones that follow this
        // point: the tap below and anything reported after it.
        AnalyticsHub.addTracker(recording)
        // a finger on the middle of the Sell button, sent to the window as the screen sends it
        val shown = Rect().also { assertTrue(button.getGlobalVisibleRect(it)) }
        val window = Rect().also { room.window.getGlobalVisibleRect(it) }
        // getGlobalVisibleRect gives screen coordinates; subtracting the window's origin yields
        // the coordinates dispatchTouchEvent expects, e.g. a button centred at (200, 500) in a
        // window at (0, 24) is touched at (200, 476).
        val x = shown.exactCenterX() - window.left
        val y = shown.exactCenterY() - window.top
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap; each event is recycled once
        // dispatched, since obtain takes it from a pool.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { room.window.dispatchTouchEvent(it) }.recycle()
        }
        // The failure message lists every recorded name, so a failure shows what was reported
        // instead.
        assertTrue("events: ${recording.events}", room.idle(5_000) { "trading.deal_disabled_sold" in recording.events })
    }
}

/**
 * After a switch from Demo to Real in the terminal's account sheet, the trades tab lists the real account's
 * deals, not the demo ones it listed before.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradesAccountFromLauncherTest"])
class TradesAccountFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Builds a history entry of a won turbo call deal created two minutes ago and closed one
     * minute ago; the two entries below differ only in ids, deal_type and asset fields.
     */
    private fun closedDeal(uuid: String, type: String, ric: String, name: String, assetId: Int) = buildJsonObject {
        val now = System.currentTimeMillis()
        put("uuid", uuid); put("id", uuid); put("asset_ric", ric); put("asset_name", name)
        put("amount", 10000); put("status", "won"); put("deal_type", type); put("trend", "call")
        put("created_at", TradesRoutes.formatDate(now - 120_000)); put("open_quote_created_at", TradesRoutes.formatDate(now - 120_000))
        put("close_quote_created_at", TradesRoutes.formatDate(now - 60_000)); put("open_rate", 1.08)
        put("close_rate", 1.09); put("payment", 18000); put("payment_rate", 80); put("win", 18000)
        put("option_type", "turbo"); put("asset_id", assetId)
    }

    @Test
    fun afterASwitchToRealTheTradesTabListsTheRealDeals() {
        val user = rule.user("switch@example.com", "secret123")
        user.account("real").balance = 100_000
        // One entry per balance type, each on its own asset name, so the rows shown tell which
        // account's history the tab lists.
        TradesRoutes.history(user) += closedDeal("1", "demo", "EURUSD", "EUR/USD", 1)
        TradesRoutes.history(user) += closedDeal("2", "real", "EURUSD_OTC", "EUR/USD (OTC)", 2)
        val room = TerminalRoom(rule, "switch@example.com", "secret123")

        room.tab(R.id.tradesTab)
        val list = room.tradesList()
        // The demo deal being listed first shows the room opens on the demo account.
        assertTrue(room.idle(10_000) { room.row(list, "EUR/USD") != null })

        room.tab(R.id.lanterelTab)
        switchToReal(room)
        room.tab(R.id.tradesTab)
        // The list is fetched again after returning to the tab, since the trades fragment and its
        // views may have been recreated.
        val real = room.tradesList()
        // Passes only once the real deal is listed and the demo one is gone, so a list that merely
        // adds the real deals fails.
        assertTrue(room.idle(10_000) { real.isShown && room.row(real, "EUR/USD (OTC)") != null && room.row(real, "EUR/USD") == null })
    }
}

/**
 * In a sandbox of its own: a participant of a running tournament finds its account
 * in the terminal's account sheet at once (the room loads the tournament list), makes an Up deal of ₮31 and a Down deal
 * of ₮17 on it that open and settle on the tournament's account, sees the ₮ balance follow and both deals in the trades
 * tab; back on Demo, a deal opens on the demo account.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentTradesFromLauncherTest"])
class TournamentTradesFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aParticipantTradesOnTheTournamentAccountAndThenOnDemo() {
        val user = rule.user("cup.trader@example.com", "secret123")
        // Balances are in hundredths: 1_000_000 is what the room must show as ₮10,000 below.
        val cup = Account(rule.server.state.nextId(), "tournament", "USD", 1_000_000).also { it.relationId = 42 }
        user.accounts += cup
        val room = TerminalRoom(rule, "cup.trader@example.com", "secret123")
        // Re-reads the account sheet's list on every call; it is null until an AccountsFragment
        // with a view is attached.
        val sheet = { room.fragments().filterIsInstance<AccountsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.accountsRecycler) }
        // Opens the sheet with AccountButton and taps the row showing name; each step waits up to
        // 10 s.
        val pick = { name: String ->
            assertTrue(room.idle(10_000) { room.node("AccountButton") != null })
            room.click("AccountButton")
            assertTrue(room.idle(10_000) { sheet()?.let { room.row(it, name) } != null })
            room.tap(room.row(sheet()!!, name)!!)
        }
        val up = { room.node("TradeButtonUP")?.let { SemanticsProperties.Disabled !in it.config } == true }
        pick("Weekly cup")
        assertTrue(room.idle(10_000) { up() && "₮10,000" in room.texts() })

        val market = TradingRoutes.market(room.server)
        setAmount(room, "31", "₮")
        room.click("TradeButtonUP")
        // Also waits until Up is enabled again, so the second amount is entered on a ready
        // terminal.
        assertTrue(room.idle(10_000) { market.deals.size == 1 && up() })
        setAmount(room, "17", "₮")
        room.click("TradeButtonDOWN")
        assertTrue(room.idle(10_000) { market.deals.size == 2 })
        val deals = market.deals.values.sortedBy { it.id }
        // ₮31 becomes 3100 and ₮17 becomes 1700, call for Up and put for Down; sorting by id gives
        // the order this list expects.
        assertEquals(listOf("call" to 3100L, "put" to 1700L), deals.map { it.trend to it.amount })
        // === checks identity: both deals must be held on the very Account object added above, not
        // on an equal copy.
        assertTrue(deals.all { it.account === cup })
        // Both stakes are taken at opening: 1_000_000 − 3100 − 1700 = 995_200, shown as ₮9,952.
        assertTrue(room.idle(10_000) { cup.balance == 995_200L && "₮9,952" in room.texts() })
        // Waits up to 150 s for both deals to settle, when the balance must be 995_200 plus each
        // deal's payment.
        assertTrue(room.idle(150_000) { deals.all { it.closeRate != null } && cup.balance == 995_200L + deals.sumOf { it.payment } })
        // Formats the settled balance as whole units with US grouping, e.g. 1_000_780 is 10007.8
        // and prints as ₮10,008, the text the screen must then show.
        val balance = "₮" + java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(cup.balance / 100.0)
        assertTrue(room.idle(10_000) { balance in room.texts() })

        room.tab(R.id.tradesTab)
        val list = room.tradesList()
        // The trades tab must list both stakes with two decimals.
        assertTrue(room.idle(10_000) { listOf("₮31.00", "₮17.00").all { room.row(list, it) != null } })

        room.tab(R.id.lanterelTab)
        pick("Demo account")
        // The demo balance is read after the switch, so the check below needs the new deal to
        // lower it.
        val demo = user.account("demo").balance
        assertTrue(room.idle(10_000) { up() })
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.size == 3 && user.account("demo").balance < demo })
        // The newest deal by id must sit on the demo account, so after the switch back trading no
        // longer goes to the tournament account.
        assertEquals("demo", market.deals.values.maxBy { it.id }.account.type)
    }
}

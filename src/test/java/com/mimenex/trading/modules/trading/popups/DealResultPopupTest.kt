package com.mimenex.trading.modules.trading.popups

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.DealsPopupData
import app.popup.Popup
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import androidx.compose.ui.semantics.SemanticsProperties
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.lanterel.main.setAmount
import com.mimenex.trading.modules.lanterel.main.switchToReal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.TradesRoutes
import server.TradingRoutes

/**
 * From the start: an Up and a Down deal of one expiry, placed by the user's other device, are closed
 * by the server (the bo topic's close pushes, one a deal) and the popups container over the chart is given one
 * deal-result popup, of the asset and then of "2 trades", with the income of the won deal alone (its payout, as the server
 * opened it).
 */
@RunWith(AppHostRunner::class)
// a phone's height: the popups list over the chart holds the increased-profit popup first, the e-mail's and the deal's below
@Config(instrumentedPackages = ["server", "sandbox.DealResultPopupTest"], qualifiers = "h900dp")
class DealResultPopupTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aClosedDealShowsItsResultPopup() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(5_000) { popups(room.window).isNotEmpty() })
        // the new user's unconfirmed e-mail has its popup, its words beside its icon
        val words = room.controller.get().getString(R.string.email_confirmation_title)
        val email = { popups(room.window).flatMap { l -> (0 until l.childCount).map(l::getChildAt) }.firstOrNull { words in room.viewTexts(it) } }
        assertTrue(room.idle(10_000) { email()?.findViewById<View>(R.id.icon)?.let { it.isShown && it.width > 0 && it.height > 0 } == true })
        // the user's other device opens an Up and a Down deal of $50 on one expiry (the terminal shows them too)
        val market = TradingRoutes.market(room.server)
        val type = room.root.accountManager.getAccountType()
        val account = room.user.account(type)
        val expireAt = java.time.Instant.now().epochSecond / 60 * 60 + 120
        val (up, down) = listOf("call", "put").map { trend ->
            market.openDeal(room.user, account, market.asset("EURUSD")!!, buildJsonObject {
                put("trend", trend); put("expire_at", expireAt); put("option_type", "turbo")
            }, 5000).also { room.server.phoenix.push(room.user, "bo", "opened", it.toJson()) }
        }
        room.idle(2_000)
        assertTrue(shown(room).none { it is DealsPopupData })

        // both close above their open rate: the Up deal won, it pays its amount and the asset's payout; the Down one lost
        TradesRoutes.closeDeal(room.server, room.user, up.toJson(), up.openRate + 0.001)
        assertTrue(room.idle(10_000) { laidOut(room, "EUR/USD") })
        // the Down deal's result, closed a moment later, joins the popup shown, which then counts both
        TradesRoutes.closeDeal(room.server, room.user, down.toJson(), down.openRate + 0.001)
        assertTrue(room.idle(10_000) { laidOut(room, "2 trades") })
        val popup = shown(room).filterIsInstance<DealsPopupData>().single()
        assertEquals("EUR/USD", popup.assetName)
        assertEquals(up.amount + up.amount * up.paymentRate / 100, popup.income)
    }

    /** Whether the container over the chart lays out a popup of [title] and the won deal's income: shown, of a size, within the list. */
    private fun laidOut(room: TerminalRoom, title: String) = popups(room.window).any { list ->
        (0 until list.childCount).map(list::getChildAt).any {
            it.findViewById<TextView>(R.id.title)?.text?.toString() == title && it.isShown &&
                it.findViewById<TextView>(R.id.incomeLabel)?.text?.toString() == "+\$91.00" &&
                it.width > 0 && it.height > 0 && it.bottom > 0 && it.top < list.height
        }
    }

    /** The popups that the container's list holds. */
    private fun shown(room: TerminalRoom): List<Popup> = popups(room.window).flatMap { list ->
        (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.filterIsInstance<Popup>()
    }
}

/** The popups lists of the containers over the chart. */
private fun popups(view: View): List<RecyclerView> = when {
    view is PopupsContainerView -> listOfNotNull(view.findViewById(com.mimenex.trading.R.id.recyclerView))
    view is ViewGroup -> (0 until view.childCount).flatMap { popups(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * From the launcher: a real-account user with $3.70 trades $3 Up and the server closes the deal lost, leaving
 * less than the least stake: the make-deposit popup shows its words, and its tap opens the cashier. (A class of its own:
 * a second test of DealResultPopupTest's JVM sandbox, either of the two, did not get its popups or the real account.)
 */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.MakeDepositPopupTest"], qualifiers = "h900dp")
class MakeDepositPopupTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aLostRealDealBelowTheLeastStakeShowsTheMakeDepositPopup() {
        rule.user("low@example.com", "secret123").account("real").balance = 370
        val room = TerminalRoom(rule, "low@example.com", "secret123")
        switchToReal(room)
        setAmount(room, "3")
        val market = TradingRoutes.market(room.server)
        assertTrue(room.idle(10_000) { room.node("TradeButtonUP")?.config?.contains(SemanticsProperties.Disabled) == false })
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.size == 1 })
        val deal = market.deals.values.single()
        TradesRoutes.closeDeal(room.server, room.user, deal.toJson(), deal.openRate - 0.001)
        val words = room.controller.get().getString(R.string.bottom_sheet_make_deposit_text)
        val popup = { popups(room.window).flatMap { l -> (0 until l.childCount).map(l::getChildAt) }.firstOrNull { words in room.viewTexts(it) } }
        assertTrue(room.idle(10_000) { popup()?.let { it.isShown && it.height > 0 } == true })
        room.tap(popup()!!)
        val started = { org.robolectric.Shadows.shadowOf(room.controller.get().application).peekNextStartedActivity()?.component?.className.orEmpty() }
        assertTrue(started(), room.idle(10_000) { "Cashier" in started() || "BriroNia" in started() })
    }
}

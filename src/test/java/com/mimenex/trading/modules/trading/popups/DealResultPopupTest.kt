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
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import server.TradesRoutes
import server.TradingRoutes

/**
 * Jobs 97-98 from the start: a deal placed Up from the terminal is closed by the server (the bo topic's close push)
 * and the popups container over the chart is given the deal-result popup with the asset and the won deal's income
 * (its payout, as the deal the server opened states it).
 */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.DealResultPopupTest"])
class DealResultPopupTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aClosedDealShowsItsResultPopup() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(15_000) { room.node("TradeButtonUP") != null })
        val market = TradingRoutes.market(room.server)
        room.click("TradeButtonUP")
        assertTrue(room.idle(10_000) { market.deals.isNotEmpty() })
        val deal = market.deals.values.single()
        assertTrue(room.idle(5_000) { popups(room.window).isNotEmpty() })
        assertTrue(shown(room).none { it is DealsPopupData })

        // the deal closes above its open rate: won, it pays its amount and the asset's payout
        TradesRoutes.closeDeal(room.server, room.user, deal.toJson(), deal.openRate + 0.001)
        assertTrue(room.idle(10_000) { shown(room).any { it is DealsPopupData } })
        val popup = shown(room).filterIsInstance<DealsPopupData>().single()
        assertEquals("EUR/USD", popup.assetName)
        assertEquals(deal.amount + deal.amount * deal.paymentRate / 100, popup.income)
        assertEquals("+\$91.00", popup.formattedIncome)
        // and the container over the chart lays it out: shown, of a size, within the list, with its income
        assertTrue(room.idle(10_000) { popups(room.window).any { list ->
            (0 until list.childCount).map(list::getChildAt).any {
                it.findViewById<TextView>(R.id.incomeLabel)?.text?.toString() == "+\$91.00" && it.isShown &&
                    it.width > 0 && it.height > 0 && it.bottom > 0 && it.top < list.height
            }
        } })
    }

    /** The popups that the container's list holds. */
    private fun shown(room: TerminalRoom): List<Popup> = popups(room.window).flatMap { list ->
        (list.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.filterIsInstance<Popup>()
    }

    private fun popups(view: View): List<RecyclerView> = when {
        view is PopupsContainerView -> listOfNotNull(view.findViewById(com.mimenex.trading.R.id.recyclerView))
        view is ViewGroup -> (0 until view.childCount).flatMap { popups(view.getChildAt(it)) }
        else -> emptyList()
    }
}

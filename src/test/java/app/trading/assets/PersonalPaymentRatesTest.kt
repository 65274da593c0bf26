/*
 * Drives the full terminal: it waits for EURUSD with its 82% payout, then switches to the real
 * account through the accounts sheet. Next it pushes a personal 95% rate for that user and asset,
 * and then a delete push with the same start. Each step polls the screen texts until the payout
 * and the potential profit match, or until 5 s pass.
 */
package app.trading.assets

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes

/**
 * From the start: on the real account, a personal payment rate that the server pushes for the charted asset
 * shows as the trade panel's payout, and the asset's own payout again once the server ends it.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.PersonalPaymentRatesTest"])
class PersonalPaymentRatesTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Depth-first list of every fragment, including those nested in child fragment managers, so
     * the accounts sheet is found wherever it sits.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Text of every TextView under a view, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPushedPersonalRateShowsAsThePayoutWhileItLasts() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset?.ric == "EURUSD" && "82%" in room.texts() })

        // the account panel opens the accounts sheet; its real account row switches to it
        room.click("AccountButton")
        // Queried again on each poll, since the sheet and its list appear only after the click is
        // handled.
        val recycler = { room.controller.get().supportFragmentManager.all().filterIsInstance<AccountsFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.accountsRecycler) }
        // Waits until the list holds at least two accounts.
        assertTrue(room.idle(5_000) { (recycler()?.adapter?.itemCount ?: 0) >= 2 })
        val list = recycler()!!
        // Measured and laid out at a fixed size, so its rows exist as children before one is
        // clicked.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Real account" in texts(it) }.performClick()
        // Only once real is active does the pushed rate apply.
        assertTrue(room.idle(5_000) { room.root.accountManager.isReal() })

        // $50 at 95% pays $97.50 (the asset's own 82% pays $91)
        val shown = { room.texts().map { it.trim() } }
        // The same start is reused, so the delete push refers to the same rate.
        val start = System.currentTimeMillis()
        TradingRoutes.pushPersonalPaymentRate(room.server, room.user, "EURUSD", 95, 30, start = start)
        // The panel shows whole dollars, so $97.50 appears as $98, and the 82% must be gone.
        assertTrue(shown().toString(), room.idle(5_000) { shown().containsAll(listOf("95%", "\$98")) && "82%" !in shown() })

        // The delete action ends the rate; the asset's own 82% and $91 must return.
        TradingRoutes.pushPersonalPaymentRate(room.server, room.user, "EURUSD", 95, 30, action = "delete", start = start)
        assertTrue(shown().toString(), room.idle(5_000) { shown().containsAll(listOf("82%", "\$91")) && "95%" !in shown() })
    }
}

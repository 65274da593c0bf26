package com.mimenex.trading.modules.cyraZo.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.injection.graph
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes

/**
 * From the start: when the server gives a paid (gold) user a personal payment rate, the trade room opens the
 * increased-profit sheet for that asset with its new payout and the button to trade it.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.IncreasedProfitSheetTest"])
class IncreasedProfitSheetTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun roots(view: View): List<RootForTest> =
        (if (view is RootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /** The texts and test tags of the sheet's Compose content. */
    private fun sheet(room: TerminalRoom): List<String> {
        val view = room.controller.get().supportFragmentManager.all().filterIsInstance<CyraZoFragment>().firstOrNull()?.view
            ?: return emptyList()
        return roots(view).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.TestTag))
            }
    }

    @Test
    fun aPaidUsersPersonalRateOpensTheIncreasedProfitSheet() {
        // three deposits make the user gold
        rule.user("gold@example.com", "secret123").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
        val room = TerminalRoom(rule, "gold@example.com")
        // the tab bar may open with a promo tab: the terminal is the tab of its own id
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.id == R.id.lanterelTab }.select()
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset?.ric == "EURUSD" && "Up" in room.texts() })
        assertTrue(sheet(room).isEmpty())

        TradingRoutes.pushPersonalPaymentRate(room.server, room.user, "EURUSD", 95, 30, System.currentTimeMillis())
        assertTrue(sheet(room).toString(), room.idle(10_000) { "EUR/USD now pays 95%" in sheet(room) })
        assertTrue(sheet(room).toString(), "MainActionButton" in sheet(room))
    }
}

package com.mimenex.trading.modules.dashboard.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: the signed-in user's dashboard tab
 * shows its blocks from the server's answers.
 */
@RunWith(AppHostRunner::class)
// a phone tall enough to show the balance block below the banner (the host's frames don't run a scroll)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.DashboardBlocksTest"], qualifiers = "h900dp")
class DashboardBlocksTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    @Test
    fun theDashboardShowsTheRealBalanceAndTheIncreasedProfitBanner() {
        val user = server.user("dash.trader@example.com", "Dash-pass1")
        user.accounts.first { it.type == "real" }.balance = 12_345
        // registered a moment ago, at a second's last millisecond (the platform's six fraction digits: "…:07.999000Z")
        user.data["registered_at"] = java.util.Date(java.time.Instant.now().toEpochMilli() / 1000 * 1000 - 1)
        val trading = server.signedIn("dash.trader@example.com", "Dash-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()

        val dashboard = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "DashboardRoot" } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val texts = { dashboard()?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        val tags = { dashboard()?.all().orEmpty().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        // the real account's balance from the bank and, for a user registered today, the increased-profit
        // banner counting down the day after registration: 23 hours and some minutes left
        await { "\$123.45" in texts() && "CyraZo" in tags() && texts().any { it.startsWith("23h ") } }
    }
}

/** From the launcher: the mixed items' row and its "Show more". */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MixedItemsFromLauncherTest"], qualifiers = "h900dp")
class MixedItemsFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    @Test
    fun theMixedItemsShowMoreOpensTheMoreSectionWithTheTopTraders() {
        server.user("more.trader@example.com", "More-pass1")
        val trading = server.signedIn("more.trader@example.com", "More-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        // the terminal first: its option asset makes the top traders available
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.view.performClick()
        ServerRule.await { trading.window.decorView.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) in setOf("DepositButton", "RefreshBalanceButton") } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val nodes = { trading.window.decorView.nodes() }
        val node = { tag: String -> nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun SemanticsNode.texts() = all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // the user scrolls the dashboard down to the mixed items' row
        await {
            node("ShowMoreButton") != null ||
                (node("DashboardRoot")?.all()?.firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f) == false)
        }
        assertTrue(node("MixedItems")!!.texts().containsAll(listOf(trading.getString(R.string.calendar_title), trading.getString(R.string.dashboard_button_show_more))))
        node("ShowMoreButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // the whole section, with the top traders (the engagement area's screen)
        await { node("SeldaNixRoot")?.texts()?.contains(trading.getString(R.string.top_traders_title)) == true }
    }
}

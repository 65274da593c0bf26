package com.mimenex.trading.modules.cashback

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: a gold user's dashboard cashback item opens the cashback screen, which shows
 * its texts and the server's cashback percentage for the user's status.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CashbackFromLauncherTest"], qualifiers = "h900dp")
class CashbackFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun View.roots(): List<ViewRootForTest> = when {
        !isShown -> emptyList()
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).roots() }
        else -> emptyList()
    }

    /** The shown Compose nodes, measured as a device's frame would (the host draws no frames). */
    private fun View.nodes(): List<SemanticsNode> = roots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    @Test
    fun theDashboardsCashbackOpensTheCashbackScreenWithTheServersPercentage() {
        // three deposits: a gold user (cashback is for paid statuses)
        server.user("cashback.trader@example.com", "Cashback-pass1").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
        val trading = server.signedIn("cashback.trader@example.com", "Cashback-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val node = { tag: String -> trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        await { node("CashbackButton") != null }
        node("CashbackButton")!!.config[SemanticsActions.OnClick].action!!.invoke()

        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val texts = { node("CashbackRoot")?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        // the gold status's percentage of the server (5%), today's cashback to collect, tomorrow's in about 23 hours
        await { trading.getString(R.string.cashback_info, "5%") in texts() && trading.getString(R.string.cahsback_today_text_1) in texts() &&
            texts().any { it.startsWith("22h") || it.startsWith("23h") } }
        // no text reads as a string's key (e.g. "Cashback today text" where the string says otherwise)
        val keys = R.string::class.java.fields.map { it.name.replace('_', ' ') to trading.getString(it.getInt(null)) }
            .filter { (key, text) -> !key.equals(text, ignoreCase = true) }.map { it.first }.toSet()
        assertEquals(emptyList<String>(), texts().filter { it.lowercase() in keys })
    }
}

/** From the launcher: today's cashback is collected. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CashbackCollectFromLauncherTest"], qualifiers = "h900dp")
class CashbackCollectFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    /** The Compose nodes, measured as a device's frame would (the host draws no frames: a list's new rows compose then). */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    @Test
    fun collectingTodaysCashbackPutsItOnTheBalanceAndInTheHistory() {
        server.user("cashback.collector@example.com", "Cashback-pass1").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
        val trading = server.signedIn("cashback.collector@example.com", "Cashback-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val node = { tag: String -> trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        await { node("CashbackButton") != null }
        node("CashbackButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // today's $12.50 is collected with the screen's button
        await { node("MainActionButton")?.let { SemanticsProperties.Disabled !in it.config } == true }
        node("MainActionButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val real = { server.server.state.userByEmail("cashback.collector@example.com")!!.accounts.first { it.type == "real" }.balance }
        await { real() == 1_250L }
        await { ServerRule.shows(trading.window.decorView, trading.getString(R.string.cashback_toast_snatched)) }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val texts = { node("CashbackRoot")?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        // today's cashback is no longer offered, and the server holds it as received
        await { trading.getString(R.string.get_cashback) !in texts() && trading.getString(R.string.cahsback_today_text_1) !in texts() }
        val cashbacks = (server.server.state.userByEmail("cashback.collector@example.com")!!.data["cashier"] as server.CashierRoutes.Money).cashbacks
        assertTrue(cashbacks.single { it["guid"].toString() == "\"cb-1\"" }["status"].toString() == "\"received\"")
        // the history lists it: "+ $12.50", received
        val inHistory = { texts().let { t -> trading.getString(R.string.cashback_history_snatched) in t && "+ \$12.50" in t } }
        runCatching { await { inHistory() } }
        assertTrue("the screen reads ${texts()}", inHistory())
    }
}

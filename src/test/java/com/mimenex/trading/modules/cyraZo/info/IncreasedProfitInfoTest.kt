/*
 * Signs in through the class-rule server and switches to the dashboard tab. It then walks the
 * Compose semantics tree of the activity's window: wait for the InfoButton inside the CyraZo node
 * and invoke its click action. Next, read the texts under IxdaRexRoot until the rules and a
 * countdown appear, click MainActionButton, and check which activity was started. closeAll after
 * each test closes the activities opened.
 */
package com.mimenex.trading.modules.cyraZo.info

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
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: the dashboard's increased-profit
 * banner's info button opens the programme's screen with its rules and the countdown of the day after registration;
 * its button opens the cashier.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.IncreasedProfitInfoTest"], qualifiers = "h900dp")
class IncreasedProfitInfoTest {

    /**
     * One server for the whole class; its user and signedIn calls create the account and open the
     * signed-in activity.
     */
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    /**
     * Gathers semantics nodes from every Compose root under this view, recursing through view
     * groups. mergingEnabled = false keeps each node's own text and tag unmerged.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    @Test
    fun theBannersInfoShowsTheRulesAndTheCountdownAndItsButtonOpensTheCashier() {
        server.user("profit.info@example.com", "Profit-pass1")
        val trading = server.signedIn("profit.info@example.com", "Profit-pass1").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.dashboardTab }.view.performClick()
        val node = { tag: String -> trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // node returns null until the banner is composed, so the click below runs only once the
        // button exists.
        await { node("CyraZo")?.all()?.any { it.config.getOrNull(SemanticsProperties.TestTag) == "InfoButton" } == true }
        node("CyraZo")!!.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "InfoButton" }.config[SemanticsActions.OnClick].action!!.invoke()

        val texts = { node("IxdaRexRoot")?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        // the rules, and for a user registered now the offer's last day counting down
        await { trading.getString(R.string.increased_profit_rules_text_1) in texts() && texts().any { it.startsWith("23h ") } }

        node("IxdaRexRoot")!!.all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "MainActionButton" }.config[SemanticsActions.OnClick].action!!.invoke()
        // peekNextStartedActivity reads the started intent without consuming it, so repeated polls
        // see the same one.
        val app = RuntimeEnvironment.getApplication()
        // the web or the native cashier, as the payments' settings choose
        await { shadowOf(app).peekNextStartedActivity()?.component?.className?.let { "Cashier" in it || "BriroNia" in it } == true }
    }
}

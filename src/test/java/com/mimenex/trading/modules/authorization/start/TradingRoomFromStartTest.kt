package com.mimenex.trading.modules.authorization.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.databinding.FragmentNavigationHolderBinding
import com.mimenex.trading.modules.deals.TradesFragment
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.navigation.tab.NavigationHolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/** From the launcher: the trades tab's holder shows the tab's title in its toolbar. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradesTabTitleTest"])
class TradesTabTitleTest {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun FragmentManager.tradesHolder(): NavigationHolderFragment? = fragments.firstNotNullOfOrNull {
        (it as? NavigationHolderFragment)?.takeIf { holder -> holder.childFragmentManager.fragments.any { child -> child is TradesFragment } }
            ?: it.childFragmentManager.tradesHolder()
    }

    @Test
    fun theTradesTabShowsItsTitle() {
        rule.user("trader@example.com", "secret123")
        val trading = rule.signedIn("trader@example.com", "secret123")
        // the trades tab comes before the terminal's
        trading.get().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        await { trading.get().supportFragmentManager.tradesHolder()?.view?.isShown == true }
        val toolbar = FragmentNavigationHolderBinding.bind(trading.get().supportFragmentManager.tradesHolder()!!.requireView())
        await(5) { toolbar.toolbarTitle.text?.toString() == "Trades" }
        assertEquals(true, toolbar.toolbarTitle.isShown)
        // no trades yet, and the link's words once
        await { ServerRule.shows(toolbar.root, "Your trades will appear here. How to trade") }
    }
}

/**
 * From the launcher: a user with two-factor sign-in on and 8 of 10 recovery codes left (the server's
 * state) reads that in the settings, opened from the profile tab's menu; the notification settings' e-mail switch
 * saves the choice on the server and turns on.
 */
abstract class SettingsFromStart {
    abstract val rule: ServerRule

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun TerminalRoom.textNode(text: String): SemanticsNode? = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
    }

    /** Taps the shown, enabled node that holds [text] (or its nearest clickable parent). */
    private fun TerminalRoom.tapText(text: String) {
        var node = requireNotNull(textNode(text)) { "No $text among ${texts()}" }
        while (SemanticsActions.OnClick !in node.config) node = requireNotNull(node.parent) { "$text is not clickable" }
        assertFalse(SemanticsProperties.Disabled in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1_000)
    }

    private fun TerminalRoom.emailSwitch(): SemanticsNode? = nodes().firstOrNull { node ->
        SemanticsProperties.ToggleableState in node.config &&
            node.parent?.children.orEmpty().any { sibling -> sibling.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "E-mail" } }
    }

    /** The settings of [email]'s trading room: the profile tab, its menu button, the menu's profile row. */
    fun settingsOf(email: String, room: TerminalRoom = TerminalRoom(rule, email, "Settings-pass1")): TerminalRoom {
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        assertTrue(room.idle(5_000) { room.node("ProfileButton") != null })
        room.click("ProfileButton")
        assertTrue(room.idle(5_000) { room.textNode(email) != null })
        room.tapText(email)
        assertTrue(room.idle(5_000) { room.node("SettingsRoot") != null })
        return room
    }

    fun settingsShowTheRecoveryCodesAndSaveTheEmailSwitch() {
        val user = rule.user("settings.trader@example.com", "Settings-pass1")
        user.data.putAll(mapOf("2fa_enabled" to true, "2fa_codes_remain" to 8, "2fa_codes_total" to 10))
        val room = settingsOf("settings.trader@example.com")

        assertTrue("the settings show ${room.texts()}", room.idle(5_000) { room.textNode("8/10") != null })
        room.tapText("Notifications")
        assertTrue(room.idle(5_000) { room.emailSwitch() != null })
        assertEquals(ToggleableState.Off, room.emailSwitch()!!.config[SemanticsProperties.ToggleableState])
        val switch = room.emailSwitch()!!
        assertFalse(SemanticsProperties.Disabled in switch.config)
        switch.config[SemanticsActions.OnClick].action!!.invoke()

        assertTrue(room.idle(5_000) { user.profile["receive_news"]?.toString() == "true" })
        assertTrue(room.idle(5_000) { room.emailSwitch()?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
    }

    fun aReviewerAccountSeesTheReducedSettings() {
        // a store reviewer's account (the passport profile's mode, kept with the user)
        rule.user("reviewer@example.com", "Settings-pass1").profile["mode"] = kotlinx.serialization.json.JsonPrimitive(1)
        val terminal = TerminalRoom(rule, "reviewer@example.com", "Settings-pass1")
        // payments are off for a reviewer: the terminal's toolbar offers the demo balance's refresh, not a deposit
        assertTrue(terminal.idle(5_000) { terminal.node("RefreshBalanceButton") != null })
        terminal.idle(2_000)
        assertTrue(terminal.node("RefreshBalanceButton") != null && terminal.node("DepositButton") == null)
        val room = settingsOf("reviewer@example.com", terminal)
        // no notification settings (they offer the e-mail news of the payments) for a reviewer
        assertTrue(room.idle(2_000) { room.textNode("Appearance") != null || room.texts().size > 3 })
        assertEquals(null, room.textNode("Notifications"))
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SettingsFromStartTest"])
class SettingsFromStartTest : SettingsFromStart() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = settingsShowTheRecoveryCodesAndSaveTheEmailSwitch()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.ReviewerSettingsTest"])
class ReviewerSettingsTest : SettingsFromStart() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = aReviewerAccountSeesTheReducedSettings()
}

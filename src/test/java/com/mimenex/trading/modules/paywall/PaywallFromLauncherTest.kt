package com.mimenex.trading.modules.paywall

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.balance.BalanceScreenFragment
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.paywall.gotomainapp.GoToMainAppPaywallFragment
import com.mimenex.trading.modules.paywall.processing.ProcessingDepositFragment
import com.mimenex.trading.modules.trading.accounts.presentation.AccountsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.io.File

/**
 * The paywalls from the launcher. With the remote config's payments and VIP paywall restrictions left empty (the
 * console's default), a paid user below VIP meets them; a console value matching the user (e.g.
 * payments_restrictions_config or vip_paywall_restrictions_config {"registration_country":["all"]}) turns them off.
 */
private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

private fun TerminalRoom.fragment(type: Class<out Fragment>): Fragment? =
    controller.get().supportFragmentManager.all().firstOrNull { type.isInstance(it) && it.view?.isShown == true }

private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Taps a view as a user does: only a shown, enabled one. */
private fun View.tap(id: Int) {
    val button = findViewById<View>(id)
    assertTrue("${resources.getResourceEntryName(id)} is not shown and enabled", button.isShown && button.isEnabled)
    button.performClick()
}

/** A gold user (three deposits) in the terminal tab, found by its id (a paid user has a promo tab first). */
private fun goldRoom(rule: ServerRule, email: String): TerminalRoom {
    rule.user(email, "Paywall-pass1").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
    val room = TerminalRoom(rule, email, "Paywall-pass1")
    val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.view.performClick()
    return room
}

/** The terminal toolbar's callback button, for a user below VIP, opens the VIP paywall. */
private fun TerminalRoom.openVipPaywall(): View {
    assertTrue(idle(10_000) { node("QuaveVikButton")?.let { SemanticsProperties.Disabled !in it.config } == true })
    click("QuaveVikButton")
    assertTrue(idle(5_000) { fragment(VipPaywallFragment::class.java) != null })
    return fragment(VipPaywallFragment::class.java)!!.requireView()
}

/** The account panel opens the accounts sheet; a tap on the row reading [label] asks to switch to it. */
private fun TerminalRoom.switchAccount(label: String) {
    assertTrue(idle(10_000) { node("AccountButton") != null })
    click("AccountButton")
    val recycler = { (fragment(AccountsFragment::class.java)?.view)?.findViewById<RecyclerView>(R.id.accountsRecycler) }
    assertTrue(idle(5_000) { (recycler()?.adapter?.itemCount ?: 0) >= 2 })
    val list = recycler()!!
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.texts().any { label in it } }.performClick()
}

/** The VIP paywall's words; "Go to the standard app" opens the store link of the remote config. */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.VipPaywallFromLauncherTest"])
class VipPaywallFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aGoldUsersCallbackButtonShowsTheVipPaywall() {
        val room = goldRoom(rule, "vip.paywall@example.com")
        val paywall = room.openVipPaywall()
        assertEquals("This app is for VIP traders", paywall.text(R.id.title))
        assertEquals("I have already paid", paywall.text(R.id.alreadyPaidButton))
        assertTrue(room.idle(5_000) { paywall.text(R.id.depositButton) == "Make a deposit" })
        assertEquals("Go to the standard app", paywall.text(R.id.openStandardAppButton))

        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        paywall.tap(R.id.openStandardAppButton)
        assertEquals("market://details?id=com.mimenex.trading", started.nextStartedActivity?.dataString)
    }
}

/** The VIP paywall's "I have already paid" opens the processing screen; its button opens the balance. */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.ProcessingDepositFromLauncherTest"])
class ProcessingDepositFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun alreadyPaidShowsTheProcessingScreenWhoseButtonOpensTheBalance() {
        val room = goldRoom(rule, "processing.deposit@example.com")
        room.openVipPaywall().tap(R.id.alreadyPaidButton)
        assertTrue(room.idle(5_000) { room.fragment(ProcessingDepositFragment::class.java) != null })
        val processing = room.fragment(ProcessingDepositFragment::class.java)!!.requireView()
        assertEquals("Check the payment", processing.text(R.id.checkPaymentStatusButton))
        processing.tap(R.id.checkPaymentStatusButton)
        assertTrue(room.idle(5_000) { room.fragment(BalanceScreenFragment::class.java) != null })
    }
}

/** A gold user switching accounts meets the "go to main app" paywall: the VIP deposit and the store link. */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.GoToMainAppPaywallFromLauncherTest"])
class GoToMainAppPaywallFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun switchingAccountsShowsTheGoToMainAppPaywall() {
        val room = goldRoom(rule, "main.app.paywall@example.com")
        val real = room.root.accountManager.isReal()
        room.switchAccount(if (real) "Demo account" else "Real account")

        assertTrue(room.idle(5_000) { room.fragment(GoToMainAppPaywallFragment::class.java) != null })
        val paywall = room.fragment(GoToMainAppPaywallFragment::class.java)!!.requireView()
        assertEquals("Make a deposit to reach VIP status and trade here, or go on trading in the standard app.", paywall.text(R.id.description))
        assertTrue(paywall.text(R.id.depositButton), Regex("""Deposit \$[\d,]+(\.\d\d)?""").matches(paywall.text(R.id.depositButton)))
        assertEquals("Go to the standard app", paywall.text(R.id.goToMainAppButton))
        // the account stays as it was
        assertEquals(real, room.root.accountManager.isReal())

        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        paywall.tap(R.id.goToMainAppButton)
        assertEquals("market://details?id=com.mimenex.trading", started.nextStartedActivity?.dataString)
    }
}

/** The console's other case: vip_paywall_restrictions_config matching the user turns the paywall off. */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.GoToMainAppPaywallOffFromLauncherTest"])
class GoToMainAppPaywallOffFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() {
        System.clearProperty("firebase.remoteconfig.values")
        ServerRule.closeAll()
    }

    @Test
    fun withThePaywallRestrictedTheAccountSwitches() {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply {
            deleteOnExit()
            writeText(JsonObject(values + ("vip_paywall_restrictions_config" to JsonPrimitive("""{"registration_country":["all"]}"""))).toString())
        }
        System.setProperty("firebase.remoteconfig.values", console.path)
        val room = goldRoom(rule, "no.paywall@example.com")
        val real = room.root.accountManager.isReal()
        room.switchAccount(if (real) "Demo account" else "Real account")
        assertTrue(room.idle(5_000) { room.root.accountManager.isReal() != real })
        assertTrue(room.fragment(GoToMainAppPaywallFragment::class.java) == null)
    }
}

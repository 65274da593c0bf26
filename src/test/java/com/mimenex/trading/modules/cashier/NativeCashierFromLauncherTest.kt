package com.mimenex.trading.modules.cashier

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import android.widget.TextView
import androidx.core.view.children
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.mimenex.trading.AppHostRunner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.brironia.BriroNiaActivity
import com.mimenex.trading.modules.brironia.payment.PaymentProviderFragment
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedFragment
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.payment.status.PaymentStatusFragment
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import com.mimenex.trading.modules.trading.charts.ChartFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.CashierRoutes
import server.User
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorFragment
import java.io.File
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: with the native cashier on for the user's
 * country in the remote config, the terminal's deposit button opens it; a method's deposit screen takes amounts and
 * refuses one below the method's minimum, and its deposit goes to the provider's page, where the payment stays unpaid.
 *
 * One sign-in a class, each in a sandbox of its own (ServerRule): a second start in one sandbox may wait on the first.
 */
abstract class NativeCashierJobs {

    abstract val server: ServerRule

    @After
    fun closeActivities() {
        ServerRule.closeAll()
        System.clearProperty("firebase.remoteconfig.values")
    }

    protected fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    protected fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() }?.toList() ?: emptyList())

    protected fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    protected fun View.texts(): List<String> = all().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** Taps the shown, enabled view that holds [text] (the text's own view or the row around it). */
    protected fun View.tap(text: String) {
        var view: View? = all().first { it.isShown && it is TextView && it.text.toString() == text }
        while (view != null && !(view.isClickable && view.isEnabled)) view = view.parent as? View
        checkNotNull(view) { "nothing to tap for $text" }.performClick()
    }

    /** The terminal of a new user of Turkey, for whom the remote config's console turns the native cashier on. */
    protected fun terminalOf(email: String, config: Map<String, JsonPrimitive> = emptyMap(), setup: (User) -> Unit = {}): TerminalRoom {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        console.writeText(JsonObject(values + ("native_cashier_availability_config" to Json.parseToJsonElement("""{"payment_countries":["ALL"]}""")) + config).toString())
        System.setProperty("firebase.remoteconfig.values", console.path)
        server.user(email, "Cashier-pass1").also { it.profile["country"] = JsonPrimitive("TR") }.also(setup)
        return TerminalRoom(server, email, "Cashier-pass1").apply {
            // the terminal's tab (a paid user's bar starts with another tab)
            val tabs = controller.get().findViewById<TabLayout>(R.id.tabLayout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.select()
        }
    }

    /** Taps the terminal's [tag] once the terminal shows it. */
    protected fun TerminalRoom.tap(tag: String) {
        if (!idle(30_000) { node(tag) != null }) {
            println("NO $tag: fragments=" + controller.get().supportFragmentManager.all().map { it.javaClass.simpleName } + " texts=" + window.texts() + " nodes=" + texts())
        }
        click(tag)
    }

    /** The native cashier that the terminal's deposit button opens. */
    protected fun cashierOf(email: String): ActivityController<BriroNiaActivity> {
        val room = terminalOf(email)
        room.tap("DepositButton")
        return ServerRule.next(BriroNiaActivity::class.java)
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.NativeCashierFromLauncherTest"])
class NativeCashierFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aCardDepositWithAnInvalidAmountReachesTheProvidersPageAndStaysUnpaid() {
        val cashier = cashierOf("native.deposit@example.com").get()
        val screen = { cashier.findViewById<View>(R.id.fragmentContainer) }
        // the country's methods under their groups' titles
        await { "Bank card" in screen().texts() }
        assertTrue(screen().texts().toString(), screen().texts().containsAll(listOf("Bank cards", "Crypto wallets")))
        val amount = { screen().all().filterIsInstance<EditText>().firstOrNull { it.isShown } }
        val deposit = { cashier.findViewById<TextView>(R.id.depositButton) }
        // the system back from a method's deposit form goes back to the methods list
        screen().tap("Bank card")
        await { deposit()?.isShown == true }
        cashier.onBackPressedDispatcher.onBackPressed()
        await { deposit() == null && "Crypto wallets" in screen().texts() }
        screen().tap("Bank card")

        // the card's deposit screen: the default preset's amount, then one below the minimum ($10), then another
        await { amount()?.text?.toString() == "50" && deposit().isShown && deposit().isEnabled }
        amount()!!.setText("5")
        await { !deposit().isEnabled && "Minimum deposit: \$10" in screen().texts() }
        // a cleared amount shows 0; "12" typed after it replaces the 0 and leaves the cursor at the end, so "5" gives 125
        amount()!!.setText("")
        await { amount()!!.text.toString() == "0" }
        amount()!!.text.insert(amount()!!.selectionEnd, "12")
        await { amount()!!.text.toString() == "12" }
        amount()!!.text.insert(amount()!!.selectionEnd, "5")
        assertEquals("125", amount()!!.text.toString())
        amount()!!.setText("25")
        await { deposit().isEnabled && "25" in deposit().text.toString() }
        deposit().performClick()

        // the provider's page of the payment made: the server keeps it pending (unpaid)
        val web = { screen().all().filterIsInstance<WebView>().firstOrNull() }
        await { web() != null }
        val payment = server.server.state.userByEmail("native.deposit@example.com")!!.data["cashier"] as CashierRoutes.Money
        await { payment.payments.isNotEmpty() }
        assertEquals("pending", payment.payments.single()["status"]!!.toString().trim('"'))
        assertEquals("25", payment.payments.single()["amount"]!!.toString())
        assertTrue(cashier.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PaymentProviderFragment)
    }
}

@RunWith(AppHostRunner::class)
// a phone's height: the popups list over the chart holds the increased-profit popup first and the payment's below it
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.PaymentPushFromLauncherTest"], qualifiers = "h900dp")
class PaymentPushFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theServersDepositPushShowsThePaymentPopupAndTheEducationBadge() {
        // the server pushes a completed $19.99 deposit to the user's socket (with the education tab's host on and no
        // marathon, whose tab a gold user gets in the one promo slot before education's once its event arrives)
        val room = terminalOf("payment.push@example.com", mapOf("education_host" to JsonPrimitive("127.0.0.1"), "marathon_25_09_enabled" to JsonPrimitive(false)))
        val user = server.server.state.userByEmail("payment.push@example.com")!!
        val refilled = room.controller.get().getString(R.string.balance_was_successfully_refilled)
        // the chart has seen the user free; the deposits that the server now holds make them gold, and the
        // education tab that gold users get shows its badge
        await { room.controller.get().supportFragmentManager.all().any { it is ChartFragment<*, *> && it.isResumed } }
        user.data["deposits_sum"] = 50_000L; user.data["deposits"] = 3L
        await {
            server.server.phoenix.push(user, "account", "payment", Json.parseToJsonElement("""{"status":"success","amount":1999,"reason":"deposit"}"""))
            room.idle(1_000) { ServerRule.shows(room.window, refilled) }
        }
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        await { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.let { t -> t.id == R.id.educationTab && t.badge?.isVisible == true && t.badge?.number == 1 } } }
        // opening the education tab (its screen made with the room) takes the badge away
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.educationTab }.view.also { assertTrue(it.isShown && it.isEnabled) }.performClick()
        await { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.let { t -> t.id == R.id.educationTab && t.isSelected && t.badge?.isVisible != true } } }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.DepositBlockedFromLauncherTest"])
class DepositBlockedFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aUserWhoseDepositsTheServerBlocksSeesTheBlockedScreen() {
        // the server's config blocks this user's deposits
        server.server.state.depositBlocked = true
        val room = terminalOf("blocked.deposit@example.com")
        room.tap("DepositButton")
        val cashier = ServerRule.next(BriroNiaActivity::class.java).get()
        await { cashier.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CashierBlockedFragment }
        val screen = cashier.findViewById<View>(R.id.fragmentContainer)
        await { listOf(R.id.title, R.id.description).all { screen.findViewById<TextView>(it).let { v -> v.isShown && v.text.isNotEmpty() } } }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.PaymentLinkCouponFromLauncherTest"])
class PaymentLinkCouponFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aPaymentLinksCouponCodeIsCheckedForTheDeposit() {
        terminalOf("coupon.link@example.com")
        val root = MainComponentProvider.requireValue() as TradingComponent
        await { root.paymentsFeatureRestriction.isRestricted }
        // a link (from a push or a web page) with an amount and a coupon code that exists, then one that doesn't
        for ((code, checked) in listOf("DEP50" to true, "NOSUCH7" to false)) {
            root.schemeLinkProcessor.handleLink("mimenex://payment?amount=30&bonus=$code")
            val cashier = ServerRule.next(BriroNiaActivity::class.java).get()
            val screen = { cashier.findViewById<View>(R.id.fragmentContainer) }
            await { "Bank card" in screen().texts() }
            screen().tap("Bank card")
            val coupon = { screen().findViewById<RadioButton>(R.id.couponBonusRadioButton) }
            await { screen().all().filterIsInstance<EditText>().firstOrNull { it.isShown }?.text?.toString() == "30" && coupon() != null }
            assertTrue(server.server.requests.any { it.requestUrl!!.queryParameter("code") == code })
            // the check's answer may reach the screen after the amount does
            if (checked) await { coupon()!!.isShown && coupon()!!.isChecked }
            assertEquals(code, checked, coupon()!!.isShown && coupon()!!.isChecked)
            if (checked) {
                // DEP50 adds 50% from $50: nothing on $30, $30 on $60 (the deposit credited with it: $90)
                val texts = { listOf(R.id.couponBonusValueLabel, R.id.creditedAmountLabel).map { screen().findViewById<TextView>(it).text.toString() } }
                await { texts() == listOf("\$0.00", "\$30.00") }
                screen().all().filterIsInstance<EditText>().first { it.isShown }.setText("60")
                await { texts() == listOf("\$30.00", "\$90.00") }
            }
            cashier.finish()
        }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RepeatDepositFromLauncherTest"])
class RepeatDepositFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theTerminalsRepeatDepositRepeatsTheLastCardDepositInTheCashier() {
        // a paid user whose last deposit was $50 by card (the server's transactions)
        val room = terminalOf("repeat.deposit@example.com") { it.data["deposits_sum"] = 50_000L; it.data["deposits"] = 3L }
        room.tap("RalsaLorButton")
        val sheet = { room.controller.get().supportFragmentManager.all().filterIsInstance<RalsaLorFragment>().firstOrNull()?.view }
        val deposit = { sheet()?.findViewById<TextView>(R.id.depositButton) }
        await { deposit()?.let { it.isShown && it.isEnabled && it.text.isNotEmpty() } == true }
        assertEquals("50", sheet()!!.all().filterIsInstance<EditText>().single().text.toString())
        assertTrue(sheet()!!.findViewById<TextView>(R.id.cashierButton).text.isNotEmpty())
        deposit()!!.performClick()
        // the payment made, its provider's page in the cashier
        val payments = { (server.server.state.userByEmail("repeat.deposit@example.com")!!.data["cashier"] as? CashierRoutes.Money)?.payments.orEmpty() }
        await { payments().isNotEmpty() }
        val cashier = ServerRule.next(BriroNiaActivity::class.java)
        await { cashier.get().findViewById<View>(R.id.fragmentContainer).all().any { it is WebView } }
        // back closes it; in the deposit button's cashier the methods list's repeat deposit refuses $4, and $71
        // opens the provider's page of the payment made
        cashier.get().onBackPressedDispatcher.onBackPressed()
        await { cashier.get().isFinishing }
        cashier.pause().stop()
        room.tap("DepositButton")
        val inside = ServerRule.next(BriroNiaActivity::class.java).get()
        val screen = { inside.findViewById<View>(R.id.fragmentContainer) }
        await { "Repeat the last deposit" in screen().texts() }
        screen().tap("Repeat the last deposit")
        val repeat = { inside.supportFragmentManager.all().filterIsInstance<RalsaLorFragment>().firstOrNull()?.view }
        val button = { repeat()?.findViewById<TextView>(R.id.depositButton) }
        await { button()?.isShown == true }
        repeat()!!.all().filterIsInstance<EditText>().single().setText("4")
        await { button()!!.isEnabled == false && "Minimum deposit: \$10" in repeat()!!.texts() }
        repeat()!!.all().filterIsInstance<EditText>().single().setText("71")
        await { button()!!.isEnabled }
        button()!!.performClick()
        await { payments().any { it["amount"].toString() == "71" && it["repeat"].toString() == "\"true\"" } }
        await { inside.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PaymentProviderFragment && screen().all().any { it is WebView } }
    }
}

@RunWith(AppHostRunner::class)
// a tall screen: the fields come below the amount and the bonuses, and the list lays out the rows it shows
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CardFieldsFromLauncherTest"], qualifiers = "h1400dp")
class CardFieldsFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aCardWithExtraFieldsTakesThemOnItsDeposit() {
        // in Brazil the server gives the CPF card a holder, a masked document number and a document-type list
        val room = terminalOf("card.fields@example.com") { it.profile["country"] = JsonPrimitive("BR") }
        room.tap("DepositButton")
        val cashier = ServerRule.next(BriroNiaActivity::class.java).get()
        val screen = { cashier.findViewById<View>(R.id.fragmentContainer) }
        await { "Bank card (CPF)" in screen().texts() }
        screen().tap("Bank card (CPF)")
        val field = { word: Int -> screen().all().filterIsInstance<TextInputLayout>().firstOrNull { it.isShown && it.hint == cashier.getString(word) }?.editText }
        val deposit = { cashier.findViewById<TextView>(R.id.depositButton) }
        await { deposit()?.isShown == true && field(R.string.card_holder) != null && field(R.string.document_id) != null }
        field(R.string.card_holder)!!.setText("Ana Souza")
        field(R.string.document_id)!!.setText("12345678901")
        await { deposit().isEnabled }
        deposit().performClick()
        // the payment made carries the fields
        val payments = { (server.server.state.userByEmail("card.fields@example.com")!!.data["cashier"] as? CashierRoutes.Money)?.payments.orEmpty() }
        await { payments().isNotEmpty() }
        assertEquals("Ana Souza", payments().single()["card_holder"]!!.toString().trim('"'))
    }
}

@RunWith(AppHostRunner::class)
// a phone's height: the popups list over the chart shows the payment's popup
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CashierVisitFromLauncherTest"], qualifiers = "h900dp")
class CashierVisitFromLauncherTest : NativeCashierJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun afterACashierVisitTheRoomsPopupAndAssetPickerOpenTheirScreens() {
        // the cashier opened from the terminal's deposit button, and its back to the trading room
        val room = terminalOf("cashier.visit@example.com", mapOf("marathon_25_09_enabled" to JsonPrimitive(false)))
        await { room.controller.get().supportFragmentManager.all().any { it is ChartFragment<*, *> && it.isResumed } }
        room.tap("DepositButton")
        val cashier = ServerRule.next(BriroNiaActivity::class.java)
        await { "Bank card" in cashier.get().findViewById<View>(R.id.fragmentContainer).texts() }
        // in the cashier: its increased-profit banner opens the programme's screen in the cashier; back closes it
        val node = { tag: String -> cashier.get().window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        await { node("CyraZo") != null }
        (node("InfoButton") ?: node("CyraZo")!!).config[SemanticsActions.OnClick].action!!.invoke()
        await { node("IxdaRexRoot") != null }
        cashier.get().onBackPressedDispatcher.onBackPressed()
        await { node("IxdaRexRoot") == null && "Bank card" in cashier.get().findViewById<View>(R.id.fragmentContainer).texts() }
        // the screen's "Increase profit" returns to the payment methods, the cashier still open
        (node("InfoButton") ?: node("CyraZo")!!).config[SemanticsActions.OnClick].action!!.invoke()
        await { node("MainActionButton") != null }
        node("MainActionButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        await { node("IxdaRexRoot") == null && "Bank card" in cashier.get().findViewById<View>(R.id.fragmentContainer).texts() }
        assertTrue(!cashier.get().isFinishing)
        cashier.get().onBackPressedDispatcher.onBackPressed()
        await { cashier.get().isFinishing }
        // paused and stopped under the room (closeAll destroys it: its methods screen may still post work)
        cashier.pause().stop()

        // the payment the server then pushes shows its popup, whose tap opens its status; Continue closes that
        val user = server.server.state.userByEmail("cashier.visit@example.com")!!
        val refilled = room.controller.get().getString(R.string.balance_was_successfully_refilled)
        await {
            server.server.phoenix.push(user, "account", "payment", Json.parseToJsonElement("""{"status":"success","amount":1999,"reason":"deposit"}"""))
            room.idle(1_000) { ServerRule.shows(room.window, refilled) }
        }
        room.window.tap(refilled)
        val status = { room.fragments().filterIsInstance<PaymentStatusFragment>().firstOrNull()?.view }
        val title = room.controller.get().getString(R.string.payment_status_success_title)
        await { status()?.texts()?.contains(title) == true }
        status()!!.tap(room.controller.get().getString(R.string.payment_status_continue))
        await { status() == null }

        // the terminal's "+" opens the asset picker
        room.tap("AddAssetTabButton")
        await { room.fragments().any { it is AssetsFragment && it.isResumed } }
    }
}

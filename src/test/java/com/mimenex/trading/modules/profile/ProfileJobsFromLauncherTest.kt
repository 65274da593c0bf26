package com.mimenex.trading.modules.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.cashier.CashierActivity
import com.mimenex.trading.modules.contacts.ContactsFragment
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.profile.deletion.ProfileDeletionFragment
import com.mimenex.trading.modules.profile.deletion.money.MoneyLeftFragment
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.verification.VerificationFragment
import com.mimenex.trading.modules.verification.failed.FailedVerificationFragment
import com.mimenex.trading.views.components.AlertModalView
import org.junit.After
import android.widget.EditText
import com.mimenex.trading.modules.profile.edit.ProfileEditingFragment
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import server.User

/**
 * Jobs of the profile area from the launcher: a user signs in through the app's start (ServerRule), taps
 * the tabs, buttons and menu items that are shown and enabled, and reads the screen's words. One sign-in a class,
 * each class in a sandbox of its own.
 */
abstract class LauncherJobs {
    abstract val rule: ServerRule

    lateinit var activity: TradingActivity

    @After
    fun closeAll() = ServerRule.closeAll()

    /** The user signs in and lands on the terminal tab (TerminalRoom). */
    fun signedIn(email: String, setUp: User.() -> Unit = {}): TradingActivity {
        rule.user(email, "Launcher-pass1").setUp()
        activity = TerminalRoom(rule, email, "Launcher-pass1").controller.get()
        return activity
    }

    val window: View get() = activity.window.decorView

    /** ServerRule's await; when the condition is not reached, the failure tells what the screen shows. */
    fun await(seconds: Long = 20, condition: () -> Boolean) {
        try {
            // each pass measures the Compose content as a device's frame would
            ServerRule.await(seconds) { window.nodes(); condition() }
        } catch (e: AssertionError) {
            val fragments = activity.supportFragmentManager.all().map { "${it.javaClass.simpleName}${if (it.isResumed) "" else "(not resumed)"}" }
            val tags = window.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            throw AssertionError("${e.message}; fragments $fragments; tags $tags; texts ${window.texts()}; " +
                "requests ${rule.server.requests.map { "${it.method} ${it.path}" }.takeLast(40)}", e)
        }
    }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    /** Taps the bottom tab of [id]. */
    fun tab(id: Int) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val tab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == id } }
        await { tab() != null }
        tab()!!.view.performClick()
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The shown (resumed) fragment of [type]'s view. */
    fun <F : Fragment> shown(type: Class<F>): View? =
        activity.supportFragmentManager.all().filter { type.isInstance(it) && it.isResumed }.lastOrNull()?.view

    /** The Compose nodes under this view, measured as a frame would. */
    fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> also { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    /** The words shown under this view: its text views' and its Compose nodes' texts. */
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        // a Compose root: its nodes' texts, then the views it hosts (AndroidView)
        this is ViewRootForTest -> nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            (0 until (this as ViewGroup).childCount).flatMap { getChildAt(it).texts() }
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The Compose node of [tag] (or showing [text]) that takes a tap now (shown, not disabled). */
    fun tappable(tag: String? = null, text: String? = null): SemanticsNode? = window.nodes().firstOrNull { n ->
        (tag == null || n.config.getOrNull(SemanticsProperties.TestTag) == tag) && (text == null || n.text() == text) &&
            SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config
    }

    /** Waits for the node of [tag] (or [text]) and taps it. */
    fun tap(tag: String? = null, text: String? = null) {
        await { tappable(tag, text) != null }
        tappable(tag, text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The activities the app started and no one took yet. */
    fun startedActivities(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /** The laid-out Compose text showing [text] (its lines and the colour it is drawn in). */
    fun layout(text: String): TextLayoutResult = mutableListOf<TextLayoutResult>().also { results ->
        window.nodes().first { it.text() == text }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
    }.single()

    /** Asserts that each of [texts] is drawn light, so that it reads on the app's dark background. */
    fun assertReadable(vararg texts: String) = texts.forEach { assertTrue("$it is dark", layout(it).layoutInput.style.color.luminance() > 0.5f) }

    /** Taps a view as a finger does: only when it is shown and enabled. */
    fun View.press() {
        assertTrue("$this is not shown and enabled", isShown && isEnabled)
        performClick()
    }

    /** The account tab's status screen, its profile button and the profile menu's settings item. */
    fun openSettings() {
        tab(R.id.profileTab)
        tap("ProfileButton")
        tap("MenuItemButtonProfile")
    }
}

/**
 * With money left on the real account, "Delete account" opens the money-left notice: its Withdraw opens the
 * cashier's payout and no deletion form; Close only closes it.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MoneyLeftFromLauncherTest"])
class MoneyLeftFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun moneyLeftStopsTheDeletionAndWithdrawOpensThePayout() {
        signedIn("money.left@example.com") { rule.server.state.changeBalance(this, account("real"), 2_575) }
        openSettings()
        tap(text = string(R.string.delete_account))
        val modal = { shown(MoneyLeftFragment::class.java)?.findViewById<AlertModalView>(R.id.alertModalView) }
        await { modal()?.isShown == true }
        assertTrue(modal()!!.texts().containsAll(listOf(string(R.string.money_left_title), string(R.string.delete_modal_text, "\$25.75"))))
        assertEquals(string(R.string.money_left_withdraw), modal()!!.positiveButton.text.toString())
        assertEquals(string(R.string.money_left_close), modal()!!.negativeButton.text.toString())

        modal()!!.positiveButton.press()
        await { shown(MoneyLeftFragment::class.java) == null }
        val started = startedActivities()
        assertEquals("payout_action", (started.single { it.component?.className == CashierActivity::class.java.name }
            .getSerializableExtra("arguments") as app.cashier.CashierOpeningArguments).action)
        assertNull(shown(ProfileDeletionFragment::class.java))
    }
}

/** A rejected payment method opens the failed-verification screen, whose button writes to support. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.FailedVerificationFromLauncherTest"])
class FailedVerificationFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun aFailedDocumentTellsWhyAndOffersSupport() {
        // verification requested (code 2): the identity approved (7), the payment card's check failed (5)
        signedIn("failed.docs@example.com") { data["verification_code"] = 2; data["documents"] = mutableMapOf("identity" to 7, "bankCard" to 5) }
        openSettings()
        tap("MenuItemButtonVerification")
        val row = { shown(VerificationFragment::class.java)?.findViewById<RecyclerView>(R.id.documentsList)
            ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { string(R.string.bank_card) in it.texts() } } }
        await { row()?.isShown == true }
        row()!!.press()

        val screen = { shown(FailedVerificationFragment::class.java) }
        await { screen()?.isShown == true }
        assertEquals(listOf(string(R.string.failed_verification_description), string(R.string.payment_method_was_not_verified),
            string(R.string.failed_verification_contact_support)), screen()!!.texts())
        screen()!!.findViewById<View>(R.id.supportButton).press()
        assertTrue(startedActivities().any { it.action == Intent.ACTION_CHOOSER })
    }
}

/**
 * While the contacts service is down the contacts screen says so and offers to try again; once it is back,
 * Try again lists the support e-mail and phone.
 */
@RunWith(AppHostRunner::class)
// a phone's height: the menu's Contacts row lies below a short screen's fold
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.ContactsDownFromLauncherTest"], qualifiers = "h800dp")
class ContactsDownFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun aDownServiceShowsTheErrorAndTryAgainLoadsTheContacts() {
        signedIn("contacts.down@example.com")
        rule.server.down += "platform/private/v2/contacts"
        tab(R.id.profileTab)
        tap("ProfileButton")
        tap("MenuItemButtonContacts")
        val screen = { shown(ContactsFragment::class.java) }
        val error = { screen()?.findViewById<View>(R.id.contactsErrorView) }
        await { error()?.isShown == true }
        assertEquals(listOf(string(R.string.contacts_load_error), string(R.string.try_again)), error()!!.texts())

        rule.server.down.clear()
        error()!!.findViewById<View>(R.id.tryAgainButton).press()
        await { screen()?.findViewById<View>(R.id.contactsListView)?.texts().orEmpty().containsAll(listOf("support@mimenex.local", "+44 20 0000 0000")) }
        assertTrue(!error()!!.isShown)
    }
}

/** A user asked to verify, whose identity document is under review, sees the verification prompt. */
@RunWith(AppHostRunner::class)
// a phone's height: the prompt is one of several popups over the chart
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.VerificationPromptFromLauncherTest"], qualifiers = "h800dp")
class VerificationPromptFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun aRequestedVerificationShowsItsPrompt() {
        // verification requested (code 2); the identity document sent and under review (status 3)
        signedIn("verify.me@example.com") { data["verification_code"] = 2; data["documents"] = mutableMapOf("identity" to 3) }
        await { window.texts().contains(string(R.string.verification_request)) }
    }
}

/** A gold user's account tab shows the status tabs, the gold one among them. */
@RunWith(AppHostRunner::class)
// a phone's height: the status tabs come third in the list, below the profile card and the balance row
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.GoldStatusFromLauncherTest"], qualifiers = "h800dp")
class GoldStatusFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun aGoldUserSeesTheStatusTabs() {
        signedIn("gold.status@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
        tab(R.id.profileTab)
        try {
            await { window.texts().containsAll(listOf("free", "standard", "gold")) }
        } catch (e: AssertionError) {
            val status = (app.di3.MainComponentProvider.requireValue() as app.injection.TradingComponent).statusViewModel
            throw AssertionError("user status ${status.getUserStatus()}; statuses ${status.getStatuses()?.map { it.name }}", e)
        }
        // the gold perks: profitability and the invite reward, each with one sign
        await { window.texts().containsAll(listOf("+90%", "+\$50")) }
        // the header: the toolbar across the width, "Your status" on one line below it; the texts that set no colour read
        val title = window.nodes().first { it.text() == "Your status" }
        assertEquals(1, layout("Your status").lineCount)
        assertTrue(title.boundsInRoot.top >= tappable("ChatButton")!!.boundsInRoot.bottom)
        assertReadable("Profile", "gold.status@example.com")
        tab(R.id.dashboardTab)
        await { "Activities" in window.texts() }
        assertReadable("Activities")
    }
}

/** A rename saved in the profile editor shows on the profile menu's card. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RenameFromLauncherTest"])
class RenameFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun aSavedRenameShowsOnTheProfileMenu() {
        signedIn("rename@example.com") { profile["first_name"] = JsonPrimitive("Ada"); profile["last_name"] = JsonPrimitive("Byron") }
        tab(R.id.profileTab)
        tap("ProfileButton")
        await { "Ada Byron" in window.texts() }
        assertReadable("Account")
        tap("MenuItemButtonProfile")
        tap("MenuItemButtonEditProfile")
        val firstName = { shown(ProfileEditingFragment::class.java)?.findViewById<EditText>(R.id.firstName) }
        await { firstName()?.text?.toString() == "Ada" }
        firstName()!!.setText("Augusta")
        shown(ProfileEditingFragment::class.java)!!.findViewById<View>(R.id.saveBtn).press()
        await { server.server.state.userByEmail("rename@example.com")!!.profile["first_name"] == JsonPrimitive("Augusta") }
        // back from the editor and the settings: the menu's card reads the new name
        await { firstName()?.text?.toString() == "Augusta" }
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); await { true } }
        await { "Augusta Byron" in window.texts() }
    }
}

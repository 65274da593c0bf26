/*
 * Robolectric tests that sign a user in through their own ServerRule, each class in its own
 * sandbox, and drive the TradingActivity's profile area. Fragments are found by a depth-first walk
 * over each fragment manager and its children. Compose elements are found by collecting semantics
 * nodes from every Compose root under a view and matching their test tag. A tap is made by
 * invoking a node's OnClick semantics action. Every lookup is a lambda polled through ServerRule's
 * await, because screens appear only after server calls and navigation. The checks cover the
 * notification settings list, a deep link's server request, and a clipboard copy with its
 * snackbar.
 */
package com.mimenex.trading.modules.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.contacts.ContactsFragment
import com.mimenex.trading.modules.dashboard.profileMenu.ProfileMenuFragment
import com.mimenex.trading.modules.profile.status.main.ProfileStatusFragment
import com.mimenex.trading.modules.trading.TradingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The account tab's status screen carries the profile-status toolbar, whose profile button opens
 * the profile menu (its profile item opens the settings, whose notifications item opens the notification settings).
 * One sign-in a class, each in a sandbox of its own (ServerRule): a second start in one sandbox may wait on the first.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.ProfileTabTest"])
class ProfileTabTest {
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Creates the user on the server with the password, signs in with the same credentials, and
     * returns the TradingActivity obtained by get() on the sign-in result.
     */
    private fun signedIn(email: String): TradingActivity {
        server.user(email, "Profile-pass1")
        return server.signedIn(email, "Profile-pass1").get()
    }

    /**
     * Each fragment is followed by its own child fragments, so nested screens are found. An empty
     * manager yields an empty list.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Taps the account tab, then the profile button of its status screen's toolbar. */
    private fun openProfileMenu(activity: TradingActivity) {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // A lambda rather than a value, because the tabs may be added after sign-in and each poll
        // has to read them again.
        val profileTab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.profileTab } }
        await { profileTab() != null }
        profileTab()!!.view.performClick()
        // Only the ProfileStatusFragment's view is searched, so a "ProfileButton" elsewhere does
        // not match. The result stays null until that fragment has a view.
        val profileButton = {
            activity.supportFragmentManager.all().filterIsInstance<ProfileStatusFragment>().firstOrNull()?.view?.nodes()
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ProfileButton" }
        }
        await { profileButton() != null }
        // A Compose node has no View to click, so its OnClick semantics action is invoked
        // directly. The `!!` fails if the node carries no click action.
        profileButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun theProfileMenusSettingsOpenTheNotificationSettings() {
        val activity = signedIn("notified.trader@example.com")
        openProfileMenu(activity)
        val node = { tag: String -> activity.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Order matters: the profile item opens the settings, and only there does the
        // notifications item appear.
        for (tag in listOf("MenuItemButtonProfile", "MenuItemButtonNotificationSettings")) {
            await { node(tag) != null }
            node(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        await { node("NotificationSettingsRoot") != null }
        // its list: the push item and the e-mail news item
        await { activity.window.decorView.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.email) } } }
    }

    /**
     * Unmerged semantics, so each tagged child keeps a node of its own. Views other than Compose
     * roots and view groups contribute nothing.
     */
    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }
}

/** The link mimenex://contacts opens the contacts screen with the server's contacts. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.ContactsLinkTest"])
class ContactsLinkTest {
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theContactsLinkOpensTheContacts() {
        server.user("contacts.trader@example.com", "Profile-pass1")
        val activity = server.signedIn("contacts.trader@example.com", "Profile-pass1").get()
        (MainComponentProvider.requireValue() as TradingComponent).schemeLinkProcessor.handleLink("mimenex://contacts")
        val list = { activity.supportFragmentManager.all().filterIsInstance<ContactsFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.contactsListView) }
        // A non-empty adapter shows that the contacts arrived; itemCount counts as 0 while the
        // fragment or list is absent.
        await { (list()?.adapter?.itemCount ?: 0) > 0 }
        // Slashes are trimmed from both ends of the path, so it matches whether or not the
        // recorded path begins with "/".
        assertTrue(server.server.requests.any { it.requestUrl!!.encodedPath.trim('/') == "platform/private/v2/contacts" })
    }
}

/**
 * The snackbar host: the profile menu's copy ID puts the user's ID on the clipboard and confirms it
 * with a snackbar. A class of its own: one sign-in a sandbox.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CopyIdSnackbarTest"])
class CopyIdSnackbarTest {
    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> children.flatMap { it.nodes() }.toList()
        else -> emptyList()
    }

    @Test
    fun copyIdCopiesTheUsersIdAndConfirmsIt() {
        // The created user is kept for its id, which the clipboard must hold.
        val user = server.user("copy.trader@example.com", "Profile-pass1")
        val activity = server.signedIn("copy.trader@example.com", "Profile-pass1").get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        val profileTab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.profileTab } }
        await { profileTab() != null }
        profileTab()!!.view.performClick()
        // Takes a supplier of the root, so each poll reads the fragment's current view instead of
        // one captured before it existed.
        val node = { root: () -> View?, tag: String -> root()?.nodes()?.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val status = { activity.supportFragmentManager.all().filterIsInstance<ProfileStatusFragment>().firstOrNull()?.view }
        await { node(status, "ProfileButton") != null }
        node(status, "ProfileButton")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val menu = { activity.supportFragmentManager.all().filterIsInstance<ProfileMenuFragment>().firstOrNull()?.view }
        await { node(menu, "CopyIdButton") != null }
        node(menu, "CopyIdButton")!!.config[SemanticsActions.OnClick].action!!.invoke()

        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        // Checks the first clip item's text against the user's id as a decimal string; the `!!`
        // fails if nothing was copied.
        assertEquals(user.id.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the confirmation: a snackbar's text
        val snackbarText = { activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text) }
        // The snackbar is found in the decor view by Material's snackbar_text id. It must be shown
        // and read the app's "copied" string.
        await { snackbarText()?.isShown == true && snackbarText()!!.text.toString() == activity.getString(R.string.information_copied) }
    }
}

package com.mimenex.trading.modules.deeplinks

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment
import com.mimenex.trading.modules.invitefriend.screen.InviteFriendFragment
import com.mimenex.trading.modules.navigation.dialog.NavigationHolderDialogFragment
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet
import com.mimenex.trading.modules.notifications.settings.NotificationSettingsFragment
import com.mimenex.trading.modules.stories.list.StoriesListFragment
import com.mimenex.trading.modules.stories.viewer.StoriesFragment
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.verification.VerificationFragment
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: each of the app's links opens its screen, as the link that starts the app (the splash's
 * VIEW filter) and sent while the app runs (the same VIEW intent: the splash comes over the running room or welcome screen).
 */
abstract class LinkTargets {
    abstract val rule: ServerRule

    @After
    fun closeAll() = ServerRule.closeAll()

    protected val root get() = MainComponentProvider.requireValue() as TradingComponent

    /**
     * The link starts an install where a gold user (three deposits: inviting is for paid statuses) asked to verify
     * (code 2) signed in before (the token that sign-in stored); the splash opens the trading room.
     */
    protected fun startedBy(link: String, email: String): ActivityController<TradingActivity> {
        val user = rule.user(email, "Linked-pass1").apply {
            data.putAll(mapOf("deposits_sum" to 50_000L, "deposits" to 3L, "verification_code" to 2, "documents" to mutableMapOf("identity" to 3)))
        }
        root.tokenManager.saveToken(rule.server.state.issueToken(user))
        ServerRule.open(link)
        return ServerRule.next(TradingActivity::class.java)
    }

    /**
     * Home (the room paused and stopped), then [links] sent as the system sends them, each splash over the one before
     * once it has passed its link on (it starts the room) and a user's second has passed (a link's own request is answered):
     * the room takes them while stopped, and the splash returns to it.
     */
    protected fun sentToStopped(room: ActivityController<TradingActivity>, vararg links: String) {
        room.pause().stop()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (link in links.dropLast(1)) {
            ServerRule.open(link)
            await { generateSequence { app.nextStartedActivity }.any { it.component?.className == TradingActivity::class.java.name } }
            ServerRule.runApp(1000)
        }
        ServerRule.open(links.last())
        assertSame(room.get(), ServerRule.next(TradingActivity::class.java).get())
    }

    protected fun tap(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
    }

    protected fun <T : Fragment> FragmentManager.shown(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed && it.view?.isShown == true) type.cast(it) else it.childFragmentManager.shown(type)
    }

    /**
     * The link that starts the app opens the screen of [type]; sent again with each scheme while the room runs (on the
     * terminal's tab), it opens the screen anew in that room, which the splash returns to.
     */
    protected fun <T : Fragment> opens(link: String, email: String, type: Class<T>) {
        val trading = startedBy(link, email).get()
        val screen = { trading.supportFragmentManager.shown(type) }
        await { screen() != null }
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        for (scheme in listOf("tradingapp:", "mimenex:")) {
            val last = screen()
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.view.performClick()
            await { screen() == null }
            ServerRule.open(link.replace("mimenex:", scheme))
            assertSame(trading, ServerRule.next(TradingActivity::class.java).get())
            await { screen().let { it != null && it !== last } }
        }
    }

    /** The link that starts the app opens a page of [url] in the browser; in the running room so does the link again. */
    protected fun browses(link: String, email: String, url: (String) -> Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun browsed() = generateSequence { app.nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && url(it.dataString.orEmpty()) }
        startedBy(link, email)
        await { browsed() }

        ServerRule.open(link.replace("mimenex:", "tradingapp:"))
        await { browsed() }
    }

}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LinkTargetsFromLauncherTest"])
class LinkTargetsFromLauncherTest : LinkTargets() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun verification() = opens("mimenex://verification", "verifier@example.com", VerificationFragment::class.java)

    @Test
    fun notificationSettings() = opens("mimenex://notification_settings", "notified@example.com", NotificationSettingsFragment::class.java)

    @Test
    fun helpCenter() = browses("mimenex://help_center", "helped@example.com") { it.startsWith("https://127.0.0.1/help-center") }

    /** The security settings of the user's account on the web (its two-factor part). */
    @Test
    fun twoFactorAuth() = browses("mimenex://2fa", "secured@example.com") { it.endsWith("/account#2FA") }

    /**
     * A new install: the link that starts the app opens the sign-in form over the welcome screen; sent while the welcome
     * screen runs, the sign-in and sign-up links open their forms there, which the splash returns to.
     */
    @Test
    fun signIn() {
        ServerRule.open("mimenex://sign_in")
        val auth = ServerRule.next(AuthorizationActivity::class.java)
        await { auth.get().supportFragmentManager.shown(SignInFragment::class.java) != null }
        ServerRule.closeAll()

        val welcome = ServerRule.authorization().get()
        for ((link, form) in listOf("tradingapp://sign_in" to SignInFragment::class.java, "mimenex://sign_up" to SignUpFragment::class.java)) {
            ServerRule.open(link)
            assertSame(welcome, ServerRule.next(AuthorizationActivity::class.java).get())
            await { welcome.supportFragmentManager.shown(form) != null }
            welcome.onBackPressedDispatcher.onBackPressed()
            await { welcome.supportFragmentManager.shown(WelcomeStoriesFragment::class.java) != null }
        }
    }

    /**
     * Links sent to a room left with Home (stopped) act when the room is back, each once: the sign-in and
     * sign-up links push their screens, and the trade room's link, over them, pops the top one.
     */
    @Test
    fun fullscreenLinksIntoAStoppedRoom() {
        val room = startedBy("mimenex://lanterel", "returning@example.com")
        val fm = room.get().supportFragmentManager
        val tabs = room.get().findViewById<TabLayout>(R.id.tabLayout)
        await { tabs.tabCount > 0 }
        for (scheme in listOf("tradingapp:", "mimenex:")) {
            sentToStopped(room, "$scheme//sign_in")
            await { fm.shown(SignInFragment::class.java) != null }
            assertEquals(1, fm.backStackEntryCount)
            sentToStopped(room, "$scheme//sign_up")
            await { fm.shown(SignUpFragment::class.java) != null }
            assertEquals(2, fm.backStackEntryCount)
            sentToStopped(room, "$scheme//lanterel")
            await { fm.shown(SignUpFragment::class.java) == null }
            assertEquals(1, fm.backStackEntryCount)
            assertEquals(R.id.lanterelTab, tabs.getTabAt(tabs.selectedTabPosition)!!.id)
            room.get().onBackPressedDispatcher.onBackPressed()
            await { fm.shown(SignInFragment::class.java) == null }
        }
    }

    /**
     * Links in a row into a room left with Home end, when the room is back, as they do one at a time: the trade
     * room's link closes the sign-up or transaction screen of the link before it, and between sign-in and sign-up leaves one.
     */
    @Test
    fun fullscreenLinksInARowIntoAStoppedRoom() {
        val room = startedBy("mimenex://lanterel", "rowed@example.com")
        val fm = room.get().supportFragmentManager
        await { room.get().findViewById<TabLayout>(R.id.tabLayout).tabCount > 0 }
        for (scheme in listOf("tradingapp:", "mimenex:")) {
            for (screen in listOf("sign_up", "transactions?id=t-1")) {
                sentToStopped(room, "$scheme//$screen", "$scheme//lanterel")
                assertEquals(0, fm.backStackEntryCount)
            }
            sentToStopped(room, "$scheme//sign_in", "$scheme//lanterel", "$scheme//sign_up")
            await { fm.shown(SignUpFragment::class.java) != null }
            assertEquals(1, fm.backStackEntryCount)
            room.get().onBackPressedDispatcher.onBackPressed()
            await { fm.shown(SignUpFragment::class.java) == null }
        }
    }
}

/**
 * The invite link in a sandbox of its own: run after another test of a shared sandbox, the payments restriction that
 * inviting needs stayed off (the JVM's first app's attribute syncer updates its own component's; the host's matter).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.InviteFriendLinkFromLauncherTest"])
class InviteFriendLinkFromLauncherTest : LinkTargets() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    /** The invite link opens its screen; so it does, starting the app, in the process that has had that room. */
    @Test
    fun inviteFriend() {
        opens("mimenex://invite_friend", "inviter@example.com", InviteFriendFragment::class.java)
        ServerRule.closeAll()
        ServerRule.open("mimenex://invite_friend")
        val room = ServerRule.next(TradingActivity::class.java).get()
        await { room.supportFragmentManager.shown(InviteFriendFragment::class.java) != null }
    }
}

/**
 * The stories link sent to a room left with Home (stopped), with stories on in the console, in a sandbox of its
 * own (stories need the room's current asset, which a second room of a sandbox lacks): when the room is back, the sheet
 * of stories (opened, or its screen replaced in the open one) shows with the link's story over it, each once.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.StoriesLinkFromLauncherTest"])
class StoriesLinkFromLauncherTest : LinkTargets() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @After
    fun consoleBack() {
        System.clearProperty("firebase.remoteconfig.values")
    }

    @Test
    fun storiesLinkIntoAStoppedRoom() {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        console.writeText(JsonObject(values + ("stories_enabled" to JsonPrimitive(true))).toString())
        System.setProperty("firebase.remoteconfig.values", console.path)
        // a story plays on a timer: its frames run only as far as the clock moves
        ShadowChoreographer.setPaused(true)
        val room = startedBy("mimenex://lanterel", "storied@example.com")
        val fm = room.get().supportFragmentManager
        fun sheets() = fm.fragments.filterIsInstance<NavigationHolderBottomSheet>()
        await { room.get().findViewById<TabLayout>(R.id.tabLayout).tabCount > 0 }
        for (scheme in listOf("tradingapp:", "mimenex:")) {
            for (open in 0..1) {
                val list = fm.shown(StoriesListFragment::class.java)
                assertEquals(open, sheets().size)
                sentToStopped(room, "$scheme//stories?id=4")
                await { fm.shown(StoriesFragment::class.java) != null && fm.shown(StoriesListFragment::class.java).let { it != null && it !== list } }
                assertEquals(1, sheets().size)
                assertEquals(1, fm.fragments.filterIsInstance<NavigationHolderDialogFragment>().size)
                // the story closes with its button; its sheet stays
                tap(fm.shown(StoriesFragment::class.java)!!.requireView().findViewById(R.id.closeButton))
                await { fm.shown(StoriesFragment::class.java) == null }
            }
            tap(sheets().single().requireView().findViewById(R.id.closeView))
            await { sheets().isEmpty() }
            // links in a row end as they do one at a time: the trade room's link closes the sheet and story
            // before it; a second story's link shows in the first one's sheet, over the first story in its dialog, and
            // two trade room links close the sheet and each story
            for (stories in listOf("stories", "stories?id=1")) {
                sentToStopped(room, "$scheme//$stories", "$scheme//lanterel")
                assertEquals(0, fm.fragments.count { it is DialogFragment })
            }
            sentToStopped(room, "$scheme//stories?id=1", "$scheme//stories?id=2")
            await { fm.shown(StoriesFragment::class.java) != null }
            assertEquals(1, sheets().size)
            assertEquals(1, fm.fragments.filterIsInstance<NavigationHolderDialogFragment>().size)
            sentToStopped(room, "$scheme//lanterel", "$scheme//lanterel")
            assertEquals(0, fm.fragments.count { it is DialogFragment })
        }
    }
}

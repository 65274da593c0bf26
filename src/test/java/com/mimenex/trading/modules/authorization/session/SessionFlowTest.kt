package com.mimenex.trading.modules.authorization.session

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di3.MainComponentProvider
import com.google.android.material.tabs.TabLayout
import app.injection.TradingComponent
import app.injection.graph
import app.profile.menu.LogoutScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.ServerRule.Companion.screen
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.databinding.FragmentLogoutBinding
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.databinding.FragmentSignUpBinding
import com.mimenex.trading.databinding.FragmentTwoFactorAuthBinding
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthFragment
import com.mimenex.trading.modules.profile.logout.LogoutFragment
import com.mimenex.trading.modules.splash.SplashScreenActivity
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.modules.trading.bin.investment.InvestmentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.mimenex.trading.modules.profile.auth.alert.TwoFactorAuthCodesAlertFragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import androidx.fragment.app.Fragment
import com.mimenex.trading.modules.trading.charts.ChartFragment
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.AuthRoutes
import server.TradesRoutes
import server.TradingRoutes
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: a sign-up, a sign-in and a
 * two-factor sign-in (a one-time or a recovery code) open the trading room (the app relaunches through the splash, which
 * reads the stored token); a later start with the stored token opens it directly; logging out, or a token the server
 * revoked, returns to authorization.
 */
abstract class SessionFlow {

    abstract val server: ServerRule

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @After
    fun closeActivities() = ServerRule.closeAll()

    private fun FragmentManager.logoutFragment(): LogoutFragment? =
        fragments.firstNotNullOfOrNull { it as? LogoutFragment ?: it.childFragmentManager.logoutFragment() }

    /** The trading room shows the signed-in user's accounts and the server's assets. */
    private fun assertTradingRoomOf(email: String, trading: ActivityController<TradingActivity>) {
        val user = server.server.state.userByEmail(email)!!
        await { root.accountManager.getBalanceForType("demo") == user.account("demo").balance }
        await { root.assetsByToolStore.getAssetsForTool(Config.MisaRex.OPTION)?.map { it.ric }?.contains("EURUSD") == true }
        assertFalse(trading.get().isFinishing)
    }

    fun aNewUserSignsUpAndReachesTheTradingRoom() {
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.performClick()
        await(5) { auth.screen() is SignUpFragment }
        val form = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent
        form.emailField.setText("new.trader@example.com")
        form.passwordField.setText("Trader-pass1")
        form.signUpButton.performClick()

        val trading = ServerRule.relaunchToTrading()
        assertEquals("USD", server.server.state.userByEmail("new.trader@example.com")!!.currency)
        assertTradingRoomOf("new.trader@example.com", trading)
    }

    fun aKnownUserSignsInAndReachesTheTradingRoom() {
        server.user("known.trader@example.com", "Known-pass1")
        val trading = server.signedIn("known.trader@example.com", "Known-pass1")
        assertTradingRoomOf("known.trader@example.com", trading)
    }

    fun theTwoFactorCodeCompletesTheSignIn() {
        val trading = twoFactorSignIn()
        assertTradingRoomOf("secure@example.com", trading)
    }

    /** The seed's two-factor user signs in with the code of the authenticator app and reaches the trading room. */
    private fun twoFactorSignIn(): ActivityController<TradingActivity> {
        val twoFactor = twoFactorStep(ServerRule.authorization())
        // the toolbar's cancel: an icon with a size
        val cancel = { (0 until twoFactor.toolbar.childCount).map(twoFactor.toolbar::getChildAt).singleOrNull { it is android.widget.ImageButton } }
        await(5) { cancel()?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        twoFactor.authCodeContent.authCodeField.setText("123456")
        assertEquals("Continue", twoFactor.continueButton.text.toString())
        assertTrue(twoFactor.continueButton.isShown && twoFactor.continueButton.isEnabled)
        twoFactor.continueButton.performClick()
        return ServerRule.relaunchToTrading()
    }

    /** From the welcome screen of [auth], the seed's two-factor user's e-mail and password: the two-factor step. */
    private fun twoFactorStep(auth: ActivityController<AuthorizationActivity>): FragmentTwoFactorAuthBinding {
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).logInButton.performClick()
        await(5) { auth.screen() is SignInFragment }
        val form = FragmentSignInBinding.bind(auth.screen().requireView()).signInContent
        // a user of the seed with two-factor sign-in on
        form.emailField.setText("secure@example.com")
        form.passwordField.setText("Secure-pass1")
        form.signInButton.performClick()
        await { auth.screen() is TwoFactorAuthFragment }
        return FragmentTwoFactorAuthBinding.bind(auth.screen().requireView())
    }

    /** The two-factor step's "use a recovery code", then [code] and Continue: the recovery code's form. */
    private fun recoveryCodeStep(auth: ActivityController<AuthorizationActivity>, code: String): FragmentTwoFactorAuthBinding {
        val first = twoFactorStep(auth)
        first.authCodeContent.useBackupCodeButton.tap()
        await(5) { auth.screen().view != first.root }
        val backup = FragmentTwoFactorAuthBinding.bind(auth.screen().requireView())
        backup.backupCodeContent.backupCodeField.setText(code)
        backup.continueButton.tap()
        return backup
    }

    fun aRecoveryCodeSignsInOnce() {
        val user = server.server.state.userByEmail("secure@example.com")!!
        recoveryCodeStep(ServerRule.authorization(), "ab12-cd34-ef56-gh78")
        val auth = logOut(ServerRule.relaunchToTrading().get())
        assertEquals(9, user.data["2fa_codes_remain"])

        // the same code again: the server refuses it, the form says so
        await(5) { auth.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null }
        val form = recoveryCodeStep(auth, "ab12-cd34-ef56-gh78")
        await { form.backupCodeContent.backupCodeContainer.error?.toString() == "Invalid recovery code" }
        assertTrue(form.root.isShown)
    }

    private fun View.tap() {
        assertTrue("$this is shown and enabled", isShown && isEnabled)
        performClick()
    }

    private fun View.nodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    private fun TradingActivity.node(tag: String) = window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** A device's frame: the Compose content under [view] that asked for it is measured and laid out (a pass this host skips). */
    private fun frame(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest() else if (view is ViewGroup) (0 until view.childCount).forEach { frame(view.getChildAt(it)) }
    }

    /**
     * The app restarts at the splash, which opens authorization; [trading]'s window draws frames meanwhile, as a
     * device's does until the finished activity is gone, for a while after the session's profile is cleared.
     */
    private fun toAuthorization(trading: TradingActivity): ActivityController<AuthorizationActivity> {
        await { frame(trading.window.decorView); ServerRule.startedNext() }
        ServerRule.next(SplashScreenActivity::class.java)
        await { frame(trading.window.decorView); ServerRule.startedNext() }
        val auth = ServerRule.next(AuthorizationActivity::class.java)
        var framesAfter = 0
        await { frame(trading.window.decorView); if (root.userProfileManager.monolithProfile == null) framesAfter++; framesAfter > 20 }
        return auth
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Taps the enabled Compose node of [tag] once it shows (the user swipes a menu's list up to it). */
    private fun TradingActivity.tapNode(tag: String) {
        fun menuList() = window.decorView.nodes().firstOrNull { list ->
            SemanticsActions.ScrollBy in list.config && list.all().any { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("MenuItemButton") == true }
        }
        await { frame(window.decorView); node(tag) != null || false.also { menuList()?.config?.let { it[SemanticsActions.ScrollToIndex].action!!.invoke(it[SemanticsProperties.CollectionInfo].rowCount - 1) } } }
        assertFalse("$tag is enabled", SemanticsProperties.Disabled in node(tag)!!.config)
        node(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun TradingActivity.tab(id: Int) {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        await { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.id == id } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == id }.view.tap()
    }

    /** The account tab's profile button, the menu's Log out and its confirmation: the app returns to authorization. */
    private fun logOut(trading: TradingActivity): ActivityController<AuthorizationActivity> {
        trading.tab(R.id.profileTab)
        trading.tapNode("ProfileButton")
        trading.tapNode("MenuItemButtonLogOut")
        await(5) { trading.supportFragmentManager.logoutFragment()?.view != null }
        FragmentLogoutBinding.bind(trading.supportFragmentManager.logoutFragment()!!.requireView()).alertModalView.positiveButton.tap()
        return toAuthorization(trading)
    }

    /** The trading room of a new user with the dashboard tab shown. */
    private fun dashboardOf(email: String): TradingActivity {
        server.user(email, "Leave-pass1")
        val trading = server.signedIn(email, "Leave-pass1").get()
        trading.tab(R.id.dashboardTab)
        await { trading.node("DashboardRoot") != null }
        return trading
    }

    fun loggingOutAfterTheDashboardLeavesTheTradingRoom() {
        val trading = dashboardOf("dashboard.leaver@example.com")
        logOut(trading)
        assertTrue(trading.isFinishing)
        assertFalse(root.tokenManager.hasToken())
    }

    fun aTokenTheServerRevokedLeavesTheTradingRoom() {
        val trading = dashboardOf("revoked.trader@example.com")
        val token = server.server.requests.last { it.getHeader("Authorization-Token") != null }.getHeader("Authorization-Token")!!
        AuthRoutes.revoke(server.server, server.server.state.userByEmail("revoked.trader@example.com")!!, token)
        toAuthorization(trading)
        assertTrue(trading.isFinishing)
    }

    private fun FragmentManager.codesAlert(): TwoFactorAuthCodesAlertFragment? =
        fragments.firstNotNullOfOrNull { it as? TwoFactorAuthCodesAlertFragment ?: it.childFragmentManager.codesAlert() }

    fun aTwoFactorUserWithoutRecoveryCodesIsWarned() {
        // the seed's two-factor user has used all ten recovery codes (the server's state)
        server.server.state.userByEmail("secure@example.com")!!.data.putAll(mapOf("2fa_codes_remain" to 0, "2fa_codes_total" to 10))
        val trading = twoFactorSignIn()
        await { trading.get().supportFragmentManager.codesAlert()?.view?.isShown == true }
        assertTrue(ServerRule.shows(trading.get().window.decorView, "Your recovery codes are running out"))
    }

    fun aStartWithTheStoredTokenOpensTheTradingRoom() {
        server.user("returning.trader@example.com", "Return-pass1")
        server.signedIn("returning.trader@example.com", "Return-pass1")
        ServerRule.closeAll()

        // the app is closed and started again from the launcher: the token stored at sign-in is read from the key store
        ServerRule.launch()
        val trading = ServerRule.next(TradingActivity::class.java)
        assertTradingRoomOf("returning.trader@example.com", trading)
    }

    /** The badge number that the tab of [id] shows (0 for none). */
    private fun TradingActivity.badge(id: Int): Int {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.singleOrNull { it.id == id }?.badge?.takeIf { it.isVisible }?.number ?: 0
    }

    /**
     * A free user logs out and a gold user signs in on the same device (a second room of the process); its
     * tabs are those of the gold status, with the education tab and its badge (the chart saw the device's user free
     * last), which opening the tab takes away.
     */
    fun aSecondUserSeesTheTabsAndBadgesOfTheirOwnStatus() {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // the education tab's host on and no marathon (which takes a gold user's promo slot before education)
        console.writeText(JsonObject(values + ("education_host" to JsonPrimitive("127.0.0.1")) + ("marathon_25_09_enabled" to JsonPrimitive(false))).toString())
        System.setProperty("firebase.remoteconfig.values", console.path)
        try {
            server.user("free.trader@example.com", "Free-pass1")
            val firstRoom = server.signedIn("free.trader@example.com", "Free-pass1")
            val first = firstRoom.get()
            first.tab(R.id.lanterelTab)
            await { first.supportFragmentManager.all().any { it is ChartFragment<*, *> && it.isResumed } }
            val auth = logOut(first)
            // the finished room goes, as the system destroys a finished activity
            firstRoom.pause().stop().destroy()

            server.user("gold.trader@example.com", "Gold-pass1").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
            await(5) { auth.screenOrNull() != null }
            FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).logInButton.performClick()
            await(5) { auth.screen() is SignInFragment }
            val form = FragmentSignInBinding.bind(auth.screen().requireView()).signInContent
            form.emailField.setText("gold.trader@example.com")
            form.passwordField.setText("Gold-pass1")
            form.signInButton.performClick()
            val second = ServerRule.relaunchToTrading().get()
            second.tab(R.id.lanterelTab)
            await { second.badge(R.id.educationTab) == 1 }
            second.tab(R.id.educationTab)
            await { second.badge(R.id.educationTab) == 0 }
        } finally {
            System.clearProperty("firebase.remoteconfig.values")
        }
    }

    /** The open deals that the server holds for [email]. */
    private fun openDeals(email: String) = TradingRoutes.market(server.server).deals.values.filter { it.user.email == email && it.closeRate == null }

    /**
     * The trades tab's badge counts the user's deals opened with the terminal's Up and drops as the server closes
     * them, in the first room, in a room of the app started again from the launcher, and for another user after a log-out.
     */
    fun theTradesBadgeCountsOpenDealsInEachRoom() {
        fun countsDeals(room: TradingActivity, email: String) {
            room.tab(R.id.lanterelTab)
            for (open in 1..2) {
                await { frame(room.window.decorView); room.node("TradeButtonUP")?.let { SemanticsProperties.Disabled !in it.config } == true }
                room.tapNode("TradeButtonUP")
                await { openDeals(email).size == open && room.badge(R.id.tradesTab) == open }
            }
            openDeals(email).forEachIndexed { closed, deal ->
                TradesRoutes.closeDeal(server.server, deal.user, deal.toJson(), deal.openRate)
                await { room.badge(R.id.tradesTab) == 1 - closed }
            }
        }
        server.user("first.dealer@example.com", "Deal-pass1")
        countsDeals(server.signedIn("first.dealer@example.com", "Deal-pass1").get(), "first.dealer@example.com")
        ServerRule.closeAll()
        ServerRule.launch()
        val relaunched = ServerRule.next(TradingActivity::class.java)
        countsDeals(relaunched.get(), "first.dealer@example.com")
        logOut(relaunched.get())
        relaunched.pause().stop().destroy()
        ServerRule.closeAll()
        server.user("second.dealer@example.com", "Deal-pass1")
        countsDeals(server.signedIn("second.dealer@example.com", "Deal-pass1").get(), "second.dealer@example.com")
    }

    /** Signs [email] in on the welcome screen that [auth] shows; the app's relaunch opens the room. */
    private fun signInOn(auth: ActivityController<AuthorizationActivity>, email: String): ActivityController<TradingActivity> {
        await(5) { auth.screenOrNull() != null }
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).logInButton.performClick()
        await(5) { auth.screen() is SignInFragment }
        val form = FragmentSignInBinding.bind(auth.screen().requireView()).signInContent
        form.emailField.setText(email)
        form.passwordField.setText("Deal-pass1")
        form.signInButton.performClick()
        return ServerRule.relaunchToTrading()
    }

    /**
     * User one logs out with a deal open and user two signs in on the same device, on the welcome
     * screen that the log-out opens: the app loads user two's session as a first sign-in does (statuses, accounts), the
     * room opens with user two's status, and the trades badge counts user two's deals alone; user one, signed in again
     * after a start from the launcher, has their deal counted again.
     */
    fun aSecondUserAfterALogOutHasASessionOfTheirOwn() {
        fun openDeal(room: TradingActivity, email: String, direction: String, open: Int) {
            await { frame(room.window.decorView); room.node("TradeButton$direction")?.let { SemanticsProperties.Disabled !in it.config } == true }
            room.tapNode("TradeButton$direction")
            await { openDeals(email).size == open && room.badge(R.id.tradesTab) == open }
        }
        server.user("one.dealer@example.com", "Deal-pass1")
        server.user("two.dealer@example.com", "Deal-pass1")
        val firstRoom = server.signedIn("one.dealer@example.com", "Deal-pass1")
        firstRoom.get().tab(R.id.lanterelTab)
        // the terminal's amount: $21 typed in the amount picker, then Down
        await { frame(firstRoom.get().window.decorView); firstRoom.get().node("InvestmentButton")?.let { SemanticsProperties.Disabled !in it.config } == true }
        firstRoom.get().tapNode("InvestmentButton")
        val amounts = { firstRoom.get().supportFragmentManager.all().filterIsInstance<InvestmentFragment>().firstOrNull()?.view }
        await(5) { amounts() != null }
        amounts()!!.findViewById<EditText>(R.id.customInvestmentEditText).apply {
            assertTrue(isShown && isEnabled)
            setText("21")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        await(5) { amounts() == null }
        openDeal(firstRoom.get(), "one.dealer@example.com", "DOWN", 1)
        assertEquals(2100L, openDeals("one.dealer@example.com").single().amount)
        val auth = logOut(firstRoom.get())
        firstRoom.pause().stop().destroy()
        // user two comes to the device a few seconds later, while user one's deal is still open
        ServerRule.runApp(5_000)
        assertEquals(1, openDeals("one.dealer@example.com").size)
        val before = server.server.requests.size
        val secondRoom = signInOn(auth, "two.dealer@example.com")
        val second = secondRoom.get()
        val paths = server.server.requests.drop(before).map { it.path!! }
        assertTrue(paths.toString(), paths.any { it.contains("statuses-system/v1/status") } && paths.any { it.contains("bank/v1/read") })
        assertTradingRoomOf("two.dealer@example.com", secondRoom)
        await { root.statusViewModel.userStatus != null }
        second.tab(R.id.lanterelTab)
        openDeal(second, "two.dealer@example.com", "UP", 1)
        openDeal(second, "two.dealer@example.com", "DOWN", 2)
        logOut(second)
        secondRoom.pause().stop().destroy()
        ServerRule.closeAll()
        val again = server.signedIn("one.dealer@example.com", "Deal-pass1")
        assertTradingRoomOf("one.dealer@example.com", again)
        // user one's deal, unless it has run out meanwhile
        await { again.get().badge(R.id.tradesTab) == openDeals("one.dealer@example.com").size }
    }

    private fun ActivityController<AuthorizationActivity>.screenOrNull() = get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    fun loggingOutReturnsToAuthorization() {
        server.user("leaving.trader@example.com", "Leave-pass1")
        val trading = server.signedIn("leaving.trader@example.com", "Leave-pass1")
        val signedInRequests = server.server.requests.size

        // the profile menu's log-out item opens the confirmation through the fullscreen controller
        root.graph.navigationController.pushScreen(LogoutScreen())
        await(5) { trading.get().supportFragmentManager.logoutFragment()?.view != null }
        val logout = trading.get().supportFragmentManager.logoutFragment()!!
        FragmentLogoutBinding.bind(logout.requireView()).alertModalView.positiveButton.performClick()

        await { server.server.requests.drop(signedInRequests).any { it.path!!.startsWith("/passport/v1/sign_out") } }
        await { !root.tokenManager.hasToken() }
        // the app restarts: the splash finds no token and opens authorization
        ServerRule.next(SplashScreenActivity::class.java)
        val auth = ServerRule.next(AuthorizationActivity::class.java)
        await(5) { auth.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null }
    }
}

// Each job in a Robolectric sandbox of its own (its own instrumentation), so the app's JVM-wide objects start fresh
// rather than as earlier tests, with servers of their own, left them.

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SignUpSessionTest"])
class SignUpSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aNewUserSignsUpAndReachesTheTradingRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SignInSessionTest"])
class SignInSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aKnownUserSignsInAndReachesTheTradingRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TwoFactorSessionTest"])
class TwoFactorSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = theTwoFactorCodeCompletesTheSignIn()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RecoveryCodesAlertTest"])
class RecoveryCodesAlertTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aTwoFactorUserWithoutRecoveryCodesIsWarned()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.StoredTokenSessionTest"])
class StoredTokenSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aStartWithTheStoredTokenOpensTheTradingRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LogoutSessionTest"])
class LogoutSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = loggingOutReturnsToAuthorization()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RecoveryCodeSessionTest"])
class RecoveryCodeSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aRecoveryCodeSignsInOnce()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.DashboardLogoutSessionTest"])
class DashboardLogoutSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = loggingOutAfterTheDashboardLeavesTheTradingRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.RevokedSessionTest"])
class RevokedSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aTokenTheServerRevokedLeavesTheTradingRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SecondUserTabsSessionTest"])
class SecondUserTabsSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aSecondUserSeesTheTabsAndBadgesOfTheirOwnStatus()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TradesBadgeSessionTest"])
class TradesBadgeSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = theTradesBadgeCountsOpenDealsInEachRoom()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SecondUserSessionTest"])
class SecondUserSessionTest : SessionFlow() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule
    @Test fun job() = aSecondUserAfterALogOutHasASessionOfTheirOwn()
}

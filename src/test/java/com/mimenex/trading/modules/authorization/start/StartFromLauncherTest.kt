/*
 * Runs the launcher-to-authorization scenarios against a ServerRule; each public method is one
 * scenario, run by its own subclass with its own class-level rule and sandbox package. A scenario
 * taps views through bindings only after tap checks they are shown and enabled, then polls with
 * await for the next fragment. Most scenarios end by checking the server's state, not just the
 * screen. findText searches classic views, while composeTexts reads Compose semantics, which is
 * how the blocked sign-up notice is read.
 */
package com.mimenex.trading.modules.authorization.start

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.ServerRule.Companion.screen
import com.mimenex.trading.databinding.ActivitySplashBinding
import com.mimenex.trading.databinding.FragmentResetPasswordBinding
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.databinding.FragmentSignUpBinding
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.resetPassword.ResetPasswordFragment
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.signup.SignUpBlockFragment
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the server's stand-in: the splash and the authorization
 * screens show their words, the sign-up offers the server's currencies, the server's auth config blocks a sign-up,
 * and a password reminder tells the user it was sent.
 */
abstract class StartFromLauncher {

    /**
     * Each subclass supplies this from its companion; scenarios create users, edit the auth config
     * and read requests through it.
     */
    abstract val rule: ServerRule

    @After
    fun closeActivities() = ServerRule.closeAll()

    /** A shown view under [root] that is a TextView whose text [matches]. */
    private fun findText(root: View, matches: (String) -> Boolean): TextView? = when {
        // A hidden view cuts off its whole subtree, since no descendant of a hidden view is shown
        // either.
        !root.isShown -> null
        root is TextView && matches(root.text.toString()) -> root
        // Children are tried in order, and the first match at any depth wins.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), matches) }
        else -> null
    }

    /** The texts of the Compose screens under [root] (laid out as a device's frame would). */
    private fun composeTexts(root: View): List<String> = when {
        // A measure and layout pass runs before reading, so the semantics match the current
        // composition. Unmerged nodes are read, so each Text keeps its own entry.
        root is RootForTest -> {
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(false).flatMap { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }
        // Other groups are searched child by child; a tree with no Compose root gives an empty
        // list.
        root is ViewGroup -> (0 until root.childCount).flatMap { composeTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.tap() {
        assertTrue("$this is shown and enabled", isShown && isEnabled)
        performClick()
    }

    fun theSplashAndTheWelcomeScreenShowTheirWords() {
        // Pauses Robolectric's Choreographer, so frame callbacks wait instead of running while the
        // splash is inspected.
        ShadowChoreographer.setPaused(true)
        val splash = ServerRule.launch()
        // The splash layout is bound through the first child of the content frame, the root of the
        // inflated layout.
        val splashViews = ActivitySplashBinding.bind(splash.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // this device has no VPN: no VPN block
        assertFalse(splashViews.vpnStatusView.root.isShown)

        // Takes the authorization activity the splash started, then waits until its container
        // holds a fragment.
        val auth = ServerRule.next(AuthorizationActivity::class.java)
        await(5) { auth.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null }
        val welcome = FragmentWelcomeStoriesBinding.bind(auth.screen().requireView())
        assertEquals("Log in", welcome.logInButton.text.toString())
        assertEquals("Sign up", welcome.signUpButton.text.toString())
        assertTrue(welcome.logInButton.isShown && welcome.signUpButton.isShown)
    }

    fun aForgottenPasswordIsRemindedByEmail() {
        // The account has to exist so the server counts the reminder against it.
        val user = rule.user("forgetful@example.com", "Forget-pass1")
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).logInButton.tap()
        await(5) { auth.screen() is SignInFragment }
        val form = FragmentSignInBinding.bind(auth.screen().requireView()).signInContent
        assertEquals("Log in", form.signInButton.text.toString())
        assertEquals("Forgot password?", form.forgotPasswordButton.text.toString())
        // The e-mail typed here has to be carried over to the reset form, as checked below.
        form.emailField.setText("forgetful@example.com")
        form.forgotPasswordButton.tap()

        await(5) { auth.screen() is ResetPasswordFragment }
        val reset = FragmentResetPasswordBinding.bind(auth.screen().requireView())
        assertEquals("Reset password", reset.toolbar.title.toString())
        assertEquals("forgetful@example.com", reset.emailField.text.toString())
        assertEquals("E-mail me", reset.emailMeButton.text.toString())
        reset.emailMeButton.tap()

        // The server counts reminders in the user's data; a count of exactly 1 means one request
        // arrived. Only after that must the confirmation appear in the window.
        await { user.data["password_reminders"] == 1 }
        await(5) { findText(auth.get().window.decorView) { it == "We have sent you an e-mail to reset your password" } != null }
    }

    fun aNewUserSignsUpInACurrencyOfTheServersConfig() {
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.tap()
        await(5) { auth.screen() is SignUpFragment }
        val form = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent
        assertEquals("Sign up", form.signUpButton.text.toString())
        // the currencies of the public config that the server answered (this host's windows run no layout pass)
        val list = form.currencyRecyclerView
        // Wraps the wait so that a timeout is rethrown with the adapter's item count and the
        // laid-out rows, which shows what was offered instead of EUR.
        runCatching {
            await {
                // Each poll measures the list exactly 1080 px wide and at most 400 px high and
                // lays it out, so it binds its visible cards. When EUR is missing, it scrolls one
                // list width to the right, and the next poll lays out again.
                list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST))
                list.layout(0, 0, list.measuredWidth, list.measuredHeight)
                // a card a screen wide: the user swipes the list to the next one
                (findText(list) { "EUR" in it } != null).also { found -> if (!found) list.scrollBy(list.width, 0) }
            }
        }.onFailure { throw AssertionError("no EUR among ${list.adapter?.itemCount} currencies shown: ${(0 until list.childCount).map { list.getChildAt(it) }}", it) }
        (findText(list) { "EUR" in it }!!.parent as View).tap()
        // Typed after the currency is chosen; the tap on sign up sends all three together.
        form.emailField.setText("euro.trader@example.com")
        form.passwordField.setText("Euro-pass1")
        form.signUpButton.tap()

        ServerRule.relaunchToTrading()
        // The new account reached trading, and the server must have stored EUR as its currency.
        assertEquals("EUR", rule.server.state.userByEmail("euro.trader@example.com")!!.currency)
    }

    fun theServersAuthConfigBlocksTheSignUp() {
        val config = rule.server.state.authConfig
        // map + pair replaces only the sign_up key, here with enabled and protected both false;
        // every other key of the server's auth config stays as it was.
        rule.server.state.authConfig = JsonObject(config + ("sign_up" to JsonObject(mapOf("enabled" to JsonPrimitive(false), "protected" to JsonPrimitive(false)))))
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.tap()
        await(5) { auth.screen() is SignUpFragment }
        // the screen asks the server's auth config; the user takes a moment to type
        await { rule.server.requests.any { it.path!!.startsWith("/passport/v1/config") } }
        // Waits one second of wall-clock time, by polling the clock, before filling in the form.
        val typed = System.currentTimeMillis() + 1_000
        await(5) { System.currentTimeMillis() > typed }
        val form = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent
        form.emailField.setText("blocked.trader@example.com")
        form.passwordField.setText("Block-pass1")
        form.signUpButton.tap()

        // On timeout the error names the shown screen and whether the server made the user, which
        // tells a missing notice apart from a sign-up that went through.
        runCatching { await { auth.screen() is SignUpBlockFragment } }
            .onFailure { throw AssertionError("shown: ${auth.screen()}, user made: ${rule.server.state.userByEmail("blocked.trader@example.com") != null}", it) }
        // The notice is Compose content, so its words are read from semantics rather than from
        // TextViews.
        await(5) { composeTexts(auth.screen().requireView()).any { "not available" in it } }
        // The blocked attempt must not have created the account on the server.
        assertEquals(null, rule.server.state.userByEmail("blocked.trader@example.com"))
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.StartWordsTest"])
class StartWordsTest : StartFromLauncher() {
    /**
     * Same class-rule pattern as the other subclasses: one ServerRule per class, returned as rule.
     */
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = theSplashAndTheWelcomeScreenShowTheirWords()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.ResetPasswordFromStartTest"])
class ResetPasswordFromStartTest : StartFromLauncher() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = aForgottenPasswordIsRemindedByEmail()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SignUpCurrencyFromStartTest"])
class SignUpCurrencyFromStartTest : StartFromLauncher() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = aNewUserSignsUpInACurrencyOfTheServersConfig()
}

/*
 * Drives the social sign-up screens in a Robolectric host against a ServerRule, tapping views
 * through their bindings and polling with await until the next fragment or server state appears.
 * signInAtLine and typeEmail are steps shared by the two LINE scenarios: the LINE login result is
 * handed to the activity with shadowOf(...).receiveResult, so no login activity actually runs. The
 * abstract class carries no test annotations of its own. Each concrete subclass owns a class-level
 * ServerRule, returns it as rule, and runs exactly one scenario, so every scenario gets its own
 * server and its own sandbox package.
 */
package com.mimenex.trading.modules.authorization.signup.social

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.linecorp.linesdk.auth.LineLoginApi
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.ServerRule.Companion.screen
import com.mimenex.trading.databinding.FragmentSignUpBinding
import com.mimenex.trading.databinding.FragmentSocialAuthCurrencyInputBinding
import com.mimenex.trading.databinding.FragmentSocialAuthEmailInputBinding
import com.mimenex.trading.databinding.FragmentSocialAuthPasswordInputBinding
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import com.mimenex.trading.modules.authorization.signup.social.currency.SocialAuthCurrencyInputFragment
import com.mimenex.trading.modules.authorization.signup.social.email.SocialAuthEmailInputFragment
import com.mimenex.trading.modules.authorization.signup.social.password.SocialAuthPasswordInputFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: the sign-up offers the social sign-in services that the server's auth config and the
 * remote config name; LINE's login (its stand-in signs the user in at LINE) gives a token that the server doesn't know
 * yet, so the app asks for the e-mail, then the password of the account that has it, or the currency of a new account,
 * and reaches the trading room. Facebook's button hands the sign-in to the Facebook SDK's own activity.
 */
abstract class SocialSignUpFlow {

    /**
     * Each subclass supplies this from its companion's class rule; the scenarios create users
     * through it and read the server's state.
     */
    abstract val rule: ServerRule

    /**
     * JUnit runs this after each test, including failed ones; cleanup is left to
     * ServerRule.closeAll.
     */
    @After
    fun closeActivities() = ServerRule.closeAll()

    /**
     * The check comes before the click, so a hidden or disabled control fails the test with the
     * view in the message. Without it, performClick could fire a click that a user could not make.
     */
    private fun View.tap() {
        assertTrue("$this is shown and enabled", isShown && isEnabled)
        performClick()
    }

    /**
     * Searches depth-first and returns the first fragment of [type] that has a view, checking each
     * fragment before its children; null if the tree has none. A fragment of the right type with
     * no view is skipped, but its child fragments are still searched.
     */
    private fun FragmentManager.find(type: Class<out Fragment>): Fragment? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.view != null) it else it.childFragmentManager.find(type) }

    /**
     * Looks through the activity's whole fragment tree, not only its top screen.
     */
    private fun ActivityController<AuthorizationActivity>.shown(type: Class<out Fragment>): Fragment? =
        get().supportFragmentManager.find(type)

    /** From the welcome screen's sign-up, the LINE button; the LINE app signs [account] in and returns. */
    private fun signInAtLine(account: String): ActivityController<AuthorizationActivity> {
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.tap()
        // Polls until the sign-up fragment is the shown screen; await(5) is given a longer limit
        // than the default await calls below.
        await(5) { auth.screen() is SignUpFragment }
        val social = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent.socialButtons
        // The social buttons are not shown at once: wait for LINE's, then require Google's and
        // Facebook's to be shown as well.
        await { social.lineMeButton.isShown }
        assertTrue(social.googleButton.isShown && social.facebookButton.isShown)
        social.lineMeButton.tap()
        // Takes the activity the LINE button started for a result; the host check proves it points
        // at LINE's login site.
        val login = shadowOf(auth.get()).nextStartedActivityForResult
        assertEquals("access.line.me", login.intent.data!!.host)
        // Delivers RESULT_OK by hand, with [account] under LineLoginApi.EXTRA_ACCOUNT, so the app
        // carries on as after a successful LINE login.
        shadowOf(auth.get()).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_ACCOUNT, account))
        // An account the server does not know leads to the e-mail form. Returning the controller
        // lets the caller keep driving the same activity.
        await { auth.shown(SocialAuthEmailInputFragment::class.java) != null }
        return auth
    }

    private fun typeEmail(auth: ActivityController<AuthorizationActivity>, email: String) {
        // The !! fails the test unless the e-mail form is shown. After continue, the server's
        // answer decides between the password form and the currency form.
        val form = FragmentSocialAuthEmailInputBinding.bind(auth.shown(SocialAuthEmailInputFragment::class.java)!!.requireView())
        form.emailField.setText(email)
        form.continueButton.tap()
    }

    fun aLineUserWithANewEmailChoosesTheCurrencyAndTrades() {
        val auth = signInAtLine("line-newcomer")
        typeEmail(auth, "line.newcomer@example.com")

        // An e-mail that belongs to no account must branch to the currency form.
        await { auth.shown(SocialAuthCurrencyInputFragment::class.java) != null }
        val currency = FragmentSocialAuthCurrencyInputBinding.bind(auth.shown(SocialAuthCurrencyInputFragment::class.java)!!.requireView())
        val list = currency.recyclerView
        fun eur(): TextView? = texts(list).firstOrNull { "EUR" in it.text }
        // Each poll measures the list exactly 1080 px wide and at most 800 px high, then lays it
        // out, so the RecyclerView binds its rows before EUR is searched for.
        await {
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            eur() != null
        }
        (eur()!!.parent as View).tap()
        // The tap above hits the EUR text's parent, the clickable row; continue then submits the
        // chosen currency.
        currency.continueButton.tap()

        ServerRule.relaunchToTrading()
        // The stored user must carry the currency chosen in the list.
        assertEquals("EUR", rule.server.state.userByEmail("line.newcomer@example.com")!!.currency)
    }

    fun aLineUserWithTheEmailOfAnAccountSignsInWithItsPassword() {
        // Creating the account first makes the typed e-mail match it, so the flow branches to the
        // password form instead of the currency form.
        val user = rule.user("line.known@example.com", "Known-pass1")
        val auth = signInAtLine("line-known")
        typeEmail(auth, "line.known@example.com")

        await { auth.shown(SocialAuthPasswordInputFragment::class.java) != null }
        val form = FragmentSocialAuthPasswordInputBinding.bind(auth.shown(SocialAuthPasswordInputFragment::class.java)!!.requireView())
        form.passwordField.setText("Known-pass1")
        form.continueButton.tap()

        ServerRule.relaunchToTrading()
        // the LINE account now signs this user in
        assertEquals(user, rule.server.state.socialLogins.values.single())
    }

    /**
     * Checks only the hand-off to the Facebook SDK; nothing after the SDK's activity is driven.
     */
    fun theFacebookButtonOpensTheFacebookSignIn() {
        val auth = ServerRule.authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).signUpButton.tap()
        await(5) { auth.screen() is SignUpFragment }
        val social = FragmentSignUpBinding.bind(auth.screen().requireView()).signUpContent.socialButtons
        await { social.facebookButton.isShown }
        social.facebookButton.tap()
        // the SDK's activity takes the sign-in over (Facebook's app or site that it asks is not on this host)
        await { shadowOf(auth.get()).peekNextStartedActivityForResult() != null }
        assertEquals("com.facebook.FacebookActivity", shadowOf(auth.get()).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * Collects every TextView under root, shown or not, depth-first in child order.
     */
    private fun texts(root: View): List<TextView> = when {
        root is TextView -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SocialSignUpCurrencyTest"])
class SocialSignUpCurrencyTest : SocialSignUpFlow() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    /**
     * Returns the same companion rule on every call, so the base class and JUnit share one server.
     */
    override val rule get() = server
    @Test fun job() = aLineUserWithANewEmailChoosesTheCurrencyAndTrades()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.SocialSignInPasswordTest"])
class SocialSignInPasswordTest : SocialSignUpFlow() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = aLineUserWithTheEmailOfAnAccountSignsInWithItsPassword()
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.FacebookSignInTest"])
class FacebookSignInTest : SocialSignUpFlow() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server
    @Test fun job() = theFacebookButtonOpensTheFacebookSignIn()
}

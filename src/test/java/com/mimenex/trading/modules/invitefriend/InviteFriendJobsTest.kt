package com.mimenex.trading.modules.invitefriend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.EngagementJobs
import com.mimenex.trading.modules.invitefriend.guide.InviteFriendGuideFragment
import com.mimenex.trading.modules.invitefriend.screen.InviteFriendFragment
import com.mimenex.trading.modules.invitefriend.screen.referrer.help.InviteFriendStatHelpFragment
import org.junit.ClassRule
import androidx.core.view.allViews
import com.mimenex.trading.modules.invitefriend.screen.referral.security.InviteFriendSecurityCheckInfoFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher: a gold user's mimenex://invite_friend link opens the invite-a-friend screen
 * with the referrer stats the server answers; the stats' help opens its sheet with the rules link, and the
 * how-it-works button opens the guide with its share button.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.InviteFriendJobsTest"])
class InviteFriendJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theInviteScreenShowsTheServersStatsAndTheGuideOpens() {
        // a gold user (three deposits): inviting is for paid statuses
        val trading = signedIn("inviter@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L }
        await { requested("/invite-friend/v1/check_status") }
        // with the stats service down the screen shows its error; "Try again" loads the stats
        server.server.down += "invite-friend/v1/stat"
        follow("invite_friend")
        fun invite() = trading.get().supportFragmentManager.find(InviteFriendFragment::class.java)?.view
        await { invite()?.texts().orEmpty().containsAll(listOf("Something went wrong. Please try again", "Try again")) }
        server.server.down -= "invite-friend/v1/stat"
        invite()!!.tap("Try again")
        // the referrer stats the server answers: 3 registrations, 2 of them deposited, 1 of those with the turnover,
        // 1 of 10 payouts used, $50 received; and the gold status's reward
        await { invite()?.texts().orEmpty().containsAll(listOf("+\$25 for every friend with Gold status", "3", "2/3", "1/2", "1/10", "\$50", "Friends registered with your link")) }
        // the stats' help button opens the help sheet with its rules link
        invite()!!.findViewById<View>(R.id.statHelpButton).also { check(it.isShown && (it as android.widget.ImageView).drawable != null) }.performClick()
        await { "Rules" in trading.get().supportFragmentManager.find(InviteFriendStatHelpFragment::class.java)?.view?.texts().orEmpty() }
        invite()!!.tap("How it works")
        fun guide() = trading.get().supportFragmentManager.find(InviteFriendGuideFragment::class.java)?.view
        await { guide()?.texts().orEmpty().containsAll(listOf("Share link", "Invite friends",
            "Share your link with friends and get a reward for each friend who starts trading")) }
    }

    /** Taps the shown text view (a button) that reads [text] under this view. */
    private fun View.tap(text: String) {
        val views = generateSequence(listOf(this)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        val label = views.flatten().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable && it.isEnabled }.performClick()
    }
}

/** A user the server holds as a referral sees the invitation's steps; the security check's row explains it. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.InviteFriendReferralJobsTest"])
class InviteFriendReferralJobsTest : EngagementJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun aReferralOpensTheSecurityCheckInfo() {
        val trading = signedIn("invited@example.com") { data["deposits_sum"] = 50_000L; data["deposits"] = 3L; data["referral"] = mapOf<String, Boolean>() }
        await { requested("/invite-friend/v1/check_status") }
        follow("invite_friend")
        fun invite() = trading.get().supportFragmentManager.find(InviteFriendFragment::class.java)?.view
        await { invite()?.texts().orEmpty().containsAll(listOf("Invitation rules", "Pass the security check")) }
        val label = invite()!!.allViews.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Pass the security check" }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable && it.isEnabled }.performClick()
        await { trading.get().supportFragmentManager.find(InviteFriendSecurityCheckInfoFragment::class.java) != null }
    }
}

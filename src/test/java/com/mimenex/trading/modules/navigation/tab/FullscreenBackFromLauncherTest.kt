package com.mimenex.trading.modules.navigation.tab

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.profile.LauncherJobs
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationFragment
import com.mimenex.trading.modules.verification.VerificationFragment
import com.mimenex.trading.modules.verification.failed.FailedVerificationFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/** The system's back: a key press and release sent to the focused window, the activity's. */
private fun LauncherJobs.systemBack() {
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
}

/**
 * Back on a fullscreen screen opened over a tab whose own stack holds a screen closes the fullscreen
 * screen first, then the tab's screen: a tournament card opened from the list, then its registration.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentRegistrationBackFromLauncherTest"])
class TournamentRegistrationBackFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun backClosesTheRegistrationThenTheCard() {
        signedIn("back.cup@example.com")
        tab(R.id.tournamentsTab)
        val row = { shown(TournamentsMenuFragment::class.java)?.findViewById<RecyclerView>(R.id.availableTournamentsRecyclerView)
            ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        val card = { shown(TournamentCardFragment::class.java) }
        val registration = { shown(TournamentRegistrationFragment::class.java) }
        // a row tapped while the list refreshes is tapped again
        await { row()?.takeIf { it.isShown }?.performClick(); ServerRule.runUntil(1_000) { card() != null } }
        val register = { card()?.findViewById<View>(R.id.primaryButton) }
        await { register()?.isShown == true && register()!!.isEnabled }
        register()!!.press()
        await { registration()?.isShown == true }

        // the first back closes the registration; the card under it stays
        systemBack()
        await { registration() == null || card() == null }
        assertNull(registration())
        assertTrue(card()?.isShown == true)

        // the next back closes the card: the list shows again
        systemBack()
        await { card() == null && row()?.isShown == true }
    }
}

/**
 * A failed verification's screen, opened over Settings and the verification list in the profile
 * tab, closes with its Close (a back press) and leaves the list under it; the next back leaves the list for Settings.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.FailedVerificationBackFromLauncherTest"])
class FailedVerificationBackFromLauncherTest : LauncherJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun closeLeavesTheFailedScreenForTheVerificationList() {
        // verification requested (code 2): the identity approved (7), the payment card's check failed (5)
        signedIn("back.docs@example.com") { data["verification_code"] = 2; data["documents"] = mutableMapOf("identity" to 7, "bankCard" to 5) }
        openSettings()
        tap("MenuItemButtonVerification")
        val row = { shown(VerificationFragment::class.java)?.findViewById<RecyclerView>(R.id.documentsList)
            ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { string(R.string.bank_card) in it.texts() } } }
        await { row()?.isShown == true && row()!!.isEnabled }
        row()!!.press()
        val failed = { shown(FailedVerificationFragment::class.java) }
        await { failed()?.isShown == true }

        failed()!!.findViewById<View>(R.id.closeView).press()
        await { failed() == null || shown(VerificationFragment::class.java) == null }
        assertNull(failed())
        assertTrue(row()?.isShown == true)

        systemBack()
        // Settings, with its verification item
        await { shown(VerificationFragment::class.java) == null && tappable("MenuItemButtonVerification") != null }
    }
}

package com.mimenex.trading.modules.tournaments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import com.mimenex.trading.modules.tournaments.participation.TournamentParticipationFragment
import com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationFragment
import com.mimenex.trading.modules.trading.TradingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the start: a signed-in user opens the tournaments tab, taps a tournament of the list, the card's
 * registration button and the registration's confirm; once the server has opened the tournament account the app
 * shows the tournament's participation screen ("Go to tournament"), whose start button opens the terminal tab. (The
 * tournaments of the server's stand-in are dated by the wall clock, which the app reads.)
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentJoinFromStartTest"])
class TournamentJoinFromStartTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun idle(ms: Long, until: () -> Boolean): Boolean = ServerRule.runUntil(ms, until)

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified F : Fragment> ActivityController<TradingActivity>.shown(): F? =
        get().supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList())

    @Test
    fun joiningFromTheTournamentsTabOpensTheParticipationScreen() {
        val user = rule.user("cup@example.com", "secret123")
        rule.server.state.changeBalance(user, user.account("real"), 100_000)
        val room = rule.signedIn("cup@example.com", "secret123")
        val tabs = room.get().findViewById<TabLayout>(R.id.tabLayout)
        val tab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.tournamentsTab } }
        assertTrue(idle(5_000) { tab() != null })
        tab()!!.view.performClick()

        // a row of the available or the participating list
        val row = { name: String -> room.shown<TournamentsMenuFragment>()?.view?.let { menu -> listOf(R.id.availableTournamentsRecyclerView,
            R.id.participatingTournamentsRecyclerView).map { menu.findViewById<RecyclerView>(it) } }
            ?.flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }?.firstOrNull { name in it.texts() } }
        assertTrue(idle(10_000) { row("Weekly cup") != null })
        row("Weekly cup")!!.performClick()

        val register = { room.shown<TournamentCardFragment>()?.view?.findViewById<TextView>(R.id.primaryButton) }
        assertTrue(idle(10_000) { register()?.isEnabled == true && register()!!.text.isNotEmpty() })
        register()!!.performClick()

        val confirm = { room.shown<TournamentRegistrationFragment>()?.view?.findViewById<TextView>(R.id.actionButton) }
        assertTrue(idle(10_000) { confirm()?.isEnabled == true })
        confirm()!!.performClick()

        assertTrue(idle(10_000) { room.shown<TournamentParticipationFragment>() != null })
        assertTrue(user.accounts.any { it.type == "tournament" && it.relationId == 42L })
        assertEquals(100_000L - 500, user.account("real").balance)
        val header = room.shown<TournamentParticipationFragment>()!!.requireView().findViewById<TextView>(R.id.header)
        assertTrue(idle(5_000) { header.text.toString() == room.get().getString(R.string.tournament_is_open) })

        // its start button opens the trading room's terminal on the tournament balance
        room.shown<TournamentParticipationFragment>()!!.requireView().findViewById<View>(R.id.actionButton).performClick()
        assertTrue(idle(5_000) { room.shown<TournamentParticipationFragment>() == null && tabs.getTabAt(tabs.selectedTabPosition)?.id == R.id.lanterelTab })

        // back on the tournaments tab, its list (the joined cup's card is closed), the joined cup's card no longer offers its fee and the
        // next card opened shows its own tournament (a row tapped while the list refreshes is tapped again)
        tab()!!.view.performClick()
        val card = { room.shown<TournamentCardFragment>()?.view }
        val back = { card()!!.findViewById<View>(R.id.backButton).performClick(); assertTrue(idle(10_000) { card() == null }) }
        val open = { name: String -> assertTrue(idle(10_000) { row(name)?.performClick(); idle(1_000) { card() != null } }) }
        assertTrue(idle(10_000) { row("Weekly cup") != null && card() == null })
        open("Weekly cup")
        assertTrue(idle(10_000) { register()?.text?.toString() == room.get().getString(R.string.go_to_tournament) })
        assertTrue(card()!!.texts().none { it.startsWith("Registration fee") })
        back()
        open("Weekend sprint")
        assertTrue(idle(10_000) { card()?.findViewById<View>(R.id.header)?.findViewById<TextView>(R.id.name)?.text?.toString() == "Weekend sprint" })
    }
}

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
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.Account

/**
 * From the start: a user who joined a tournament earlier signs in; the first accounts read leaves the
 * tournament account out (its tournament is not loaded yet), the join checker reloads the accounts once the tournament
 * list shows the user involved, so the card shows the tournament balance and "Go to tournament" opens the terminal tab
 * on that balance.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentOpenFromStartTest"])
class TournamentOpenFromStartTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified F : Fragment> TerminalRoom.shown(): F? =
        controller.get().supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList())

    @Test
    fun aParticipantsTournamentOpensOnItsBalance() {
        val user = rule.user("player@example.com", "secret123")
        // the user joined the tournament before (the server's join opens this account)
        val stake = Account(rule.server.state.nextId(), "tournament", "USD", 50_000).also { it.relationId = 42 }
        user.accounts += stake
        val room = TerminalRoom(rule, "player@example.com", "secret123")
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.tournamentsTab }.view.performClick()

        val row = { room.shown<TournamentsMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.participatingTournamentsRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        assertTrue(room.idle(10_000) { row() != null })
        row()!!.performClick()
        val go = { room.shown<TournamentCardFragment>()?.view?.findViewById<TextView>(R.id.primaryButton) }
        // the tournament account, which the first accounts read left out (its tournament was not loaded yet), comes in
        // with the join checker's reload: the card shows its balance
        assertTrue(room.idle(10_000) { go()?.isEnabled == true && "\$500.00" in room.shown<TournamentCardFragment>()!!.requireView().texts() })
        go()!!.performClick()

        // the terminal tab on the tournament balance
        assertTrue(room.idle(10_000) { tabs.getTabAt(tabs.selectedTabPosition)?.id == R.id.lanterelTab && room.root.accountManager.isTournament() })
        assertEquals(42L, room.root.accountManager.currentTournamentId)
    }
}

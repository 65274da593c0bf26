package com.mimenex.trading.modules.tournaments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.LeaderboardAdapterItem
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import com.mimenex.trading.modules.trading.TradingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig
import server.Account

/**
 * From the start: a user who takes part in a tournament opens it from the tournaments tab's participating list;
 * its card shows the leaderboard (the server's participants, collapsed to the top rows and the user's own place), and
 * the socket's tournament topic moves the user up when a trade raises the tournament balance.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentLeaderboardFromStartTest"])
class TournamentLeaderboardFromStartTest {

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
    fun theCardShowsTheLeaderboardAndItsSocketUpdates() {
        val user = rule.user("board@example.com", "secret123")
        // the user joined the tournament before (the server's join opens this account)
        val stake = Account(rule.server.state.nextId(), "tournament", "USD", 1_000_000).also { it.relationId = 42 }
        user.accounts += stake
        val room = rule.signedIn("board@example.com", "secret123")
        val tabs = room.get().findViewById<TabLayout>(R.id.tabLayout)
        val tab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.tournamentsTab } }
        assertTrue(idle(5_000) { tab() != null })
        tab()!!.view.performClick()

        val row = { room.shown<TournamentsMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.participatingTournamentsRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        assertTrue(idle(10_000) { row() != null })
        row()!!.performClick()

        @Suppress("UNCHECKED_CAST")
        val board = { room.shown<TournamentCardFragment>()?.view?.findViewById<RecyclerView>(R.id.leaderboardRecyclerView)
            ?.let { (it.adapter as ListAdapter<LeaderboardAdapterItem, *>).currentList } }
        val mine = { board()?.firstOrNull { it.isCurrentUser }?.place }
        // three seeded rivals hold more than the user's starting balance
        assertTrue("${board()}", idle(10_000) { mine() == "4" && board()!!.size == 5 })

        rule.server.state.changeBalance(user, stake, 2_000_000)
        assertTrue("${board()}", idle(10_000) { mine() == "1" })
    }
}

/*
 * Drives the app from sign-in to a live tournament on the terminal and checks the chart's
 * countdown timer against a fake server held by a class-wide ServerRule. Small private extensions
 * flatten the fragment tree and gather texts and timer views from the view tree. The tournament is
 * reached through its tab, its row and the card's button, in that order. A socket push then closes
 * it.
 */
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
import com.mimenex.trading.databinding.ViewTournamentTimerBinding
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import com.mimenex.trading.modules.trading.bin.charts.tournamenttimer.TournamentTimerView
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.Account

/**
 * From the start: a participant opens a live tournament (it ends 72 hours after the server's start) on the
 * terminal; the chart shows the tournament timer with the time left to its end, in its two largest units, until the
 * server closes the tournament.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentTimerFromStartTest"])
class TournamentTimerFromStartTest {

    companion object {
        /**
         * One fake server serves the class; the user and the tournament account are written into
         * its state before the app signs in.
         */
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Depth-first: each fragment comes before the fragments of its own child manager, so fragments
     * hosted inside other fragments are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * Only a resumed fragment that has a view counts, which skips fragments that are stopped or
     * not yet created.
     */
    private inline fun <reified F : Fragment> TerminalRoom.shown(): F? =
        controller.get().supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList())

    private fun View.timers(): List<TournamentTimerView> = (if (this is TournamentTimerView) listOf(this) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).timers() } else emptyList())

    @Test
    fun theChartShowsTheTimeLeftOfTheLiveTournament() {
        val user = rule.user("timer@example.com", "secret123")
        // the user joined the tournament before (the server's join opens this account)
        user.accounts += Account(rule.server.state.nextId(), "tournament", "USD", 1_000_000).also { it.relationId = 42 }
        val room = TerminalRoom(rule, "timer@example.com", "secret123")
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.tournamentsTab }.view.performClick()
        // A lambda, not a value: each poll looks the list up again, because its rows are bound
        // only after the tournaments load.
        val row = { room.shown<TournamentsMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.participatingTournamentsRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        assertTrue(room.idle(10_000) { row() != null })
        row()!!.performClick()
        val go = { room.shown<TournamentCardFragment>()?.view?.findViewById<TextView>(R.id.primaryButton) }
        // The stake of 1_000_000 minor units shows on the card as $10,000.00, and the button must
        // also be enabled before it is clicked.
        assertTrue(room.idle(10_000) { go()?.isEnabled == true && "\$10,000.00" in room.shown<TournamentCardFragment>()!!.requireView().texts() })
        go()!!.performClick()
        // Waits until both the terminal tab is selected and the account manager has switched to
        // the tournament account.
        assertTrue(room.idle(10_000) { tabs.getTabAt(tabs.selectedTabPosition)?.id == R.id.lanterelTab && room.root.accountManager.isTournament() })

        // the chart's tournament timer: shown, counting down to the tournament's end (2 days 23 hours left)
        val timer = { room.window.timers().firstOrNull { it.isShown } }
        val context = room.controller.get()
        val left = "02${context.getString(R.string.d)} 23${context.getString(R.string.h)}"
        // The timer's first child is the layout that ViewTournamentTimerBinding binds, and its
        // row's value label holds the time left.
        val value = { timer()?.let { ViewTournamentTimerBinding.bind(it.getChildAt(0)).tournamentTimerRow.valueLabel.text.toString() } }
        // With the end 72 hours after the server's start and less than an hour gone, 71 hours and
        // some minutes are left, which reads as 02 days 23 hours with two digits per unit.
        assertTrue("${value()}", room.idle(10_000) { value() == left })
        assertEquals("${context.getString(R.string.to_end)}:", ViewTournamentTimerBinding.bind(timer()!!.getChildAt(0)).tournamentTimerRow.nameLabel.text.toString())

        // the server closes the tournament (the socket's tournament topic): the timer goes
        room.idle(1_000)
        // A closed status for tournament 42 on the user's tournament topic, sent after a second of
        // idling, must remove the shown timer.
        rule.server.phoenix.push(user, "tournament", "tournament_changed", buildJsonObject { put("tournament_id", 42); put("status", "closed") })
        assertTrue(room.idle(10_000) { timer() == null })
    }
}

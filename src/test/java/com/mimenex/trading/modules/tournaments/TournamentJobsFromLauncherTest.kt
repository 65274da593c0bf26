package com.mimenex.trading.modules.tournaments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.profile.LauncherJobs
import com.mimenex.trading.modules.tournaments.card.TournamentCardFragment
import com.mimenex.trading.modules.tournaments.menu.TournamentsMenuFragment
import com.mimenex.trading.views.components.buttons.ShadingButtonsView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.Account
import server.User

/** Tournament jobs from the launcher: the list's and the card's words. */
abstract class TournamentJobs : LauncherJobs() {
    /** The user took part in tournament [id] with [balance] cents on its tournament account (the server's join opens it). */
    fun User.joined(id: Long, balance: Long) {
        accounts += Account(rule.server.state.nextId(), "tournament", "USD", balance).also { it.relationId = id }
    }

    /** The row of [list] on the tournaments tab that names [name]. */
    fun row(list: Int, name: String): View? = shown(TournamentsMenuFragment::class.java)?.findViewById<RecyclerView>(list)
        ?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { name in it.texts() } }
}

/** The list's sections and prize tile, and a card's conditions, goal and tiles, all with words. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentWordsFromLauncherTest"])
class TournamentWordsFromLauncherTest : TournamentJobs() {
    companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
    override val rule get() = server

    @Test
    fun theListAndTheCardShowTheirWords() {
        signedIn("tournament.reader@example.com") { joined(43, 1_000_000) }
        tab(R.id.tournamentsTab)
        // the weekly cup is open to join: its tile names the prize pool; the weekend sprint is the user's
        await { row(R.id.availableTournamentsRecyclerView, "Weekly cup") != null && row(R.id.participatingTournamentsRecyclerView, "Weekend sprint") != null }
        assertTrue(row(R.id.availableTournamentsRecyclerView, "Weekly cup")!!.texts().contains(string(R.string.prize_pool)))
        assertTrue(shown(TournamentsMenuFragment::class.java)!!.texts().contains(string(R.string.tournaments_participating)))

        row(R.id.availableTournamentsRecyclerView, "Weekly cup")!!.press()
        val card = { shown(TournamentCardFragment::class.java)?.findViewById<View>(R.id.tournamentCardContent) }
        await { card()?.isShown == true && card()!!.texts().contains("Weekly cup") }
        val words = card()!!.texts()
        // labels, the goal (its type), and the tiles: participants (the server's three rivals), rebuys, start and end
        for (word in listOf(R.string.tournament_conditions, R.string.tournament_goal, R.string.tournaments_max_balance,
            R.string.leaderboard, R.string.tournament_prizes, R.string.tournament_participants, R.string.tournament_rebuys,
            R.string.start, R.string.tournament_end, R.string.rebuy)) assertTrue(string(word), words.contains(string(word)))
        assertTrue(words.containsAll(listOf("3", "0")))
        val buttons = shown(TournamentCardFragment::class.java)!!.findViewById<ShadingButtonsView>(R.id.shadingButtonsView)
        assertTrue(buttons.primaryButton.text.isNotEmpty() && !buttons.secondaryButton.isShown)
    }
}

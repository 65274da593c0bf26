/*
 * Two end-to-end tests of the toolbar's rebuy against a fake server, one with enough real money
 * and one with too little. Each test seeds the user's real balance and a 50-cent tournament
 * account tied to tournament 42, signs in, and opens the tournament from its tab, row and card. It
 * then waits for the Compose rebuy button to turn on and clicks it. The rebuy fragment shows
 * either its pay block or its deposit block. The first test pays and checks both balances, on the
 * server and in the app. Each class has its own ServerRule and its own copy of the helper
 * extensions.
 */
package com.mimenex.trading.modules.tournaments.rebuy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.databinding.FragmentTournamentRebuyBinding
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
 * From the start: a participant whose tournament balance has run low opens the tournament on the terminal;
 * the toolbar's rebuy button turns on once the tournament sync has loaded the played tournament (it allows rebuys),
 * opens the rebuy screen with the fee, and its pay button buys the balance again: the server takes the fee from the
 * real balance and the tournament balance grows by the rebuy amount.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentRebuyFromStartTest"])
class TournamentRebuyFromStartTest {

    companion object {
        /**
         * The rule serves the class's single test; the user, balances and accounts below are
         * written into its server state.
         */
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    /**
     * Depth-first flattening of nested fragment managers, so fragments inside fragments are
     * searched too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * The first resumed fragment of the type that has a view.
     */
    private inline fun <reified F : Fragment> TerminalRoom.shown(): F? =
        controller.get().supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Every TextView's text in the subtree, the root included.
     */
    private fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList())

    @Test
    fun aLowTournamentBalanceIsBoughtAgainFromTheToolbar() {
        val user = rule.user("rebuy@example.com", "secret123")
        // The final check expects 100_000 less the 500 fee, so this is the real balance the rebuy
        // is paid from.
        rule.server.state.changeBalance(user, user.account("real"), 100_000)
        // the user joined the tournament before and has traded its balance down to 50 cents
        val stake = Account(rule.server.state.nextId(), "tournament", "USD", 50).also { it.relationId = 42 }
        user.accounts += stake
        val room = TerminalRoom(rule, "rebuy@example.com", "secret123")
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.tournamentsTab }.view.performClick()
        val row = { room.shown<TournamentsMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.participatingTournamentsRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        assertTrue(room.idle(10_000) { row() != null })
        row()!!.performClick()
        val go = { room.shown<TournamentCardFragment>()?.view?.findViewById<TextView>(R.id.primaryButton) }
        // Waits for the card's button to be enabled and for the card to show the 50-cent stake
        // before the button is clicked.
        assertTrue(room.idle(10_000) { go()?.isEnabled == true && "\$0.50" in room.shown<TournamentCardFragment>()!!.requireView().texts() })
        go()!!.performClick()
        assertTrue(room.idle(10_000) { tabs.getTabAt(tabs.selectedTabPosition)?.id == R.id.lanterelTab && room.root.accountManager.isTournament() })

        // the toolbar's rebuy button, on once the played tournament is loaded
        val rebuy = { room.node("RebuyButton") }
        // The button is a Compose node: it counts as on once it is found and its semantics lack
        // Disabled.
        assertTrue(room.idle(10_000) { rebuy() != null && SemanticsProperties.Disabled !in rebuy()!!.config })
        room.click("RebuyButton")
        val screen = { room.shown<TournamentRebuyFragment>()?.view?.let { FragmentTournamentRebuyBinding.bind(it) } }
        // With the fee covered, the pay block is the one that becomes visible.
        assertTrue(room.idle(10_000) { screen()?.pay?.tournamentRebuyPayRoot?.visibility == View.VISIBLE })
        // The fee of 500 minor units reads as $5.00 after the rebuy label.
        assertEquals(room.controller.get().getString(R.string.rebuy) + " \$5.00", screen()!!.pay.payButton.text.toString())
        screen()!!.pay.payButton.performClick()

        // The stake of 50 plus the rebuy amount of 1_000_000 gives 1_000_050, checked both on the
        // server's account and as the app's current balance.
        assertTrue(room.idle(10_000) { stake.balance == 1_000_050L && room.root.accountManager.getCurrentBalance() == 1_000_050L })
        // Only the 500 fee leaves the real account.
        assertEquals(100_000L - 500, user.account("real").balance)
    }
}

/**
 * With too little money: the real balance is $3, less than the $5 rebuy fee; the rebuy screen shows the
 * deposit block, its description and its Deposit button with words.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TournamentRebuyNoMoneyFromStartTest"])
class TournamentRebuyNoMoneyFromStartTest {

    companion object {
        /**
         * A separate rule instance for this class, so its server state is not the paying test's.
         */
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
    fun tooLittleMoneyShowsTheDepositBlockWithItsWords() {
        val user = rule.user("rebuy.poor@example.com", "secret123")
        rule.server.state.changeBalance(user, user.account("real"), 300)
        val stake = Account(rule.server.state.nextId(), "tournament", "USD", 50).also { it.relationId = 42 }
        user.accounts += stake
        val room = TerminalRoom(rule, "rebuy.poor@example.com", "secret123")
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.tournamentsTab }.view.performClick()
        val row = { room.shown<TournamentsMenuFragment>()?.view?.findViewById<RecyclerView>(R.id.participatingTournamentsRecyclerView)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Weekly cup" in it.texts() } } }
        assertTrue(room.idle(10_000) { row() != null })
        row()!!.performClick()
        val go = { room.shown<TournamentCardFragment>()?.view?.findViewById<TextView>(R.id.primaryButton) }
        assertTrue(room.idle(10_000) { go()?.isEnabled == true && "\$0.50" in room.shown<TournamentCardFragment>()!!.requireView().texts() })
        go()!!.performClick()
        // Waits for the terminal tab to be selected and for the account manager to be on the
        // tournament account before the toolbar is looked at.
        assertTrue(room.idle(10_000) { tabs.getTabAt(tabs.selectedTabPosition)?.id == R.id.lanterelTab && room.root.accountManager.isTournament() })

        val rebuy = { room.node("RebuyButton") }
        assertTrue(room.idle(10_000) { rebuy() != null && SemanticsProperties.Disabled !in rebuy()!!.config })
        room.click("RebuyButton")
        val screen = { room.shown<TournamentRebuyFragment>()?.view?.let { FragmentTournamentRebuyBinding.bind(it) } }
        // With 300 against the 500 fee, the deposit block appears instead of the pay block.
        assertTrue(room.idle(10_000) { screen()?.deposit?.tournamentRebuyDepositRoot?.visibility == View.VISIBLE })
        val activity = room.controller.get()
        assertEquals(activity.getString(R.string.tournament_rebuy_not_enough_money), screen()!!.deposit.description.text.toString())
        assertEquals(activity.getString(R.string.deposit), screen()!!.deposit.depositButton.text.toString())
        // The button must be both on screen and enabled, not only present in the layout.
        assertTrue(screen()!!.deposit.depositButton.isShown && screen()!!.deposit.depositButton.isEnabled)
        // The pay block must stay hidden while the deposit block shows.
        assertTrue(screen()!!.pay.tournamentRebuyPayRoot.visibility != View.VISIBLE)
    }
}

/*
 * Drives tournament registration end to end against a local PlatformServer that the companion
 * starts once for the class. The test creates a user on the server and gives the real account
 * 100,000. It then loads config, accounts and tournament 42 through the app's root component. Next
 * it opens TradingActivity, pushes the registration screen and checks the fee text. Clicking the
 * action button must then show up in the server's own state as a new tournament account and a
 * lower real balance.
 */
package com.mimenex.trading.modules.tournaments.registration

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.tournaments.TournamentRegistrationScreen
import com.mimenex.trading.modules.trading.TradingActivity
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import server.json
import server.requireUser
import com.mimenex.trading.ServerRule

/**
 * A tournament loaded from the server opens its registration screen (the banner no longer taken for a
 * drawable id), which shows the fee debited from the real account; registering joins the tournament on the server,
 * which takes the fee and opens a tournament account for it.
 */
@RunWith(AppHostRunner::class)
class TournamentRegistrationScreenTest {
    companion object {
        private lateinit var server: PlatformServer

        /**
         * Runs before the test, so the server and its extra route exist before the component makes
         * any request.
         */
        @JvmStatic @BeforeClass fun start() {
            server = PlatformServer().start()
            // the accounts read belongs to another area's routes (not merged yet): answered here from the server's state
            server.router.get("bank/v1/read") { json(buildJsonObject { put("success", true); put("data", JsonArray(requireUser().accounts.map { it.toJson() })) }) }
        }

        /**
         * Besides closing the server, this leaves the server system property pointing at a
         * loopback port rather than at the closed server.
         */
        @JvmStatic @AfterClass fun stop() { server.close(); System.setProperty("mimenex.server", "http://127.0.0.1:9") }
    }

    /**
     * Polls for up to 10,000 and then asserts, so a condition that never holds fails the test
     * instead of slipping past.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * Flattens depth first, each fragment followed by its children's fragments, so a screen nested
     * inside a host fragment is still found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theRegistrationScreenOpensAndRegisteringJoinsTheTournament() {
        // Declares that service unbindable, so any attempt to bind it fails at once under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val user = server.state.newUser("cup@example.com", "pw")
        // The fee shown later is "$5", and the balance check expects 500 less, so 100,000 here is
        // 1,000.00 in the same minor units.
        server.state.changeBalance(user, user.account("real"), 100_000)
        root.tokenManager.saveToken(server.state.issueToken(user))
        val store = root.graph.currentTournamentStore
        // Unconfined starts the block on this thread in call order; waitFor then pumps the work
        // that is still pending.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
            root.accountManager.loadAccounts()
            store.fetchTournament(42)
        }
        waitFor { store.tournament?.id == 42L && root.accountManager.getBalanceForType("real") == 100_000L }
        // Reading the currency can throw before the config has loaded; runCatching turns that into
        // null so the wait keeps polling.
        waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" }
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        // Runs the activity's posted start-up work before the screen is pushed.
        shadowOf(Looper.getMainLooper()).idle()

        activity.pushScreen(TournamentRegistrationScreen(store.tournament!!))
        // A lambda rather than a value, so each call finds the fragment as it currently exists.
        val screen = { activity.supportFragmentManager.all().filterIsInstance<TournamentRegistrationFragment>().firstOrNull()?.view }
        waitFor { screen()?.findViewById<TextView>(R.id.description)?.text?.isNotEmpty() == true }
        assertEquals(activity.getString(R.string.this_amount_will_be_debited_from_your_real_account, "$5"),
            screen()!!.findViewById<TextView>(R.id.description).text.toString())

        screen()!!.findViewById<TextView>(R.id.actionButton).performClick()
        // The server mutates the user's accounts itself, so this waits on server state rather than
        // on the UI.
        waitFor { user.accounts.any { it.type == "tournament" && it.relationId == 42L } }
        // 100,000 − 500 = 99,500: the fee is taken from the real account.
        assertEquals(100_000L - 500, user.account("real").balance)

        controller.pause().stop().destroy()
        // Lets delayed posts run after destroy, so they cannot fire into the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

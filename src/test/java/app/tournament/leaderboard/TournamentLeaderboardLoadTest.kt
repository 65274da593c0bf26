/*
 * Runs the app graph against a local PlatformServer that is started once for the class. A user
 * with a funded real account is seeded and its token stored. Config, cookies and account config
 * then load until the currency resolves to USD. Only after that are the tournament joined and its
 * leaderboard loaded, in one coroutine, while another coroutine records every item list the view
 * model emits.
 */
package app.tournament.leaderboard

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.leaderboard.LeaderboardAdapterItem
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import server.PlatformServer
import com.mimenex.trading.ServerRule

/**
 * Joining a tournament through the app's tournaments refresher, then loading its leaderboard: the
 * server's participants by tournament balance, with the user's own position and the number of participants taken
 * from the reloaded tournament list.
 */
@RunWith(AppHostRunner::class)
class TournamentLeaderboardLoadTest {
    companion object {
        /**
         * Set in start before the test runs and shared by the class.
         */
        private lateinit var server: PlatformServer

        @JvmStatic @BeforeClass fun start() { server = PlatformServer().start() }

        /**
         * After closing, the server system property is overwritten with a fixed local value, so
         * later tests in the same JVM don't keep this server's setting.
         */
        @JvmStatic @AfterClass fun stop() { server.close(); System.setProperty("mimenex.server", "http://127.0.0.1:9") }
    }

    /**
     * runUntil drives the work for up to 10 s, then the assertion fails right here if the
     * condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun theLeaderboardOfAJoinedTournamentPlacesTheUser() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val user = server.state.newUser("board@example.com", "pw")
        server.state.changeBalance(user, user.account("real"), 100_000)
        root.tokenManager.saveToken(server.state.issueToken(user))
        // Replaces the restarter's finish callback with a no-op.
        root.graph.appRestarter.setFinishActivityListener {}
        val leaderboard = root.graph.tournamentLeaderboardViewModel
        val shown = CopyOnWriteArrayList<List<LeaderboardAdapterItem>>()
        // Unconfined starts each launched block on the calling thread until its first suspension;
        // the rest is driven while runUntil waits.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            scope.launch { leaderboard.items.collect { shown += it } }
            scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized() }
            // Reading the currency can throw before config has loaded, hence runCatching; USD must
            // be in place before the tournament steps start.
            waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" }
            var loaded = false
            scope.launch {
                // The join must finish before the load, so the reloaded list carries the user's
                // position and the participant count.
                root.graph.tournamentsRefresher.selectTournament(42)
                leaderboard.loadLeaderboard(42)
                loaded = true
            }
            // Both conditions are needed, because an emission can arrive before the leaderboard
            // load finishes.
            waitFor { loaded && shown.isNotEmpty() }
            // three seeded rivals with more on their tournament balance, then the user's starting balance
            assertEquals(listOf(root.context.getString(R.string.place), "1", "2", "3", "4"), shown.last().map { it.place })
            assertEquals(4, leaderboard.getUserPosition(42))
            assertEquals(4, leaderboard.getUsersCount(42))
            // Joining takes 500 from the 100_000 put on the real account.
            assertEquals(100_000L - 500, user.account("real").balance)
        } finally {
            scope.cancel()
        }
    }
}

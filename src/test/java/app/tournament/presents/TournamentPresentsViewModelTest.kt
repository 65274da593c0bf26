package app.tournament.presents

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.TournamentPresent
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.mimenex.trading.ServerRule

/**
 * Tournament prize presents in the bonus list (AppGraph.tournamentPresentsViewModel). Only real-money
 * presents are listed; when an activation fails, the present is listed again, no longer loading, and kept.
 */
@RunWith(AppHostRunner::class)
class TournamentPresentsViewModelTest {

    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    fun onlyRealMoneyPresentsAreListedAndAFailedActivationKeepsThePresent() {
        val graph = component().graph
        val validTo = Date(System.currentTimeMillis() + 86_400_000)
        graph.tournamentPresentRepository.presents.apply {
            clear()
            add(TournamentPresent("p1", "real_money", "active", validTo, mapOf("amount" to 5_000L)))
            add(TournamentPresent("p2", "tournament_ticket", "active", validTo, mapOf("amount" to 1L)))
        }
        val viewModel = graph.tournamentPresentsViewModel
        val shown = mutableListOf<List<Pair<String, Boolean>>>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val collecting = scope.launch { viewModel.presents.collect { items -> shown += items.map { it.id to it.isInLoadingState } } }

        // The server can't be reached, so the activation fails.
        val activation = scope.async { runCatching { viewModel.activatePresent("p1") } }
        ServerRule.runUntil(20_000) { activation.isCompleted }
        collecting.cancel()

        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        assertNotNull(activation.getCompleted().exceptionOrNull())
        // Listed again after the failure: only the real-money present, no longer loading.
        assertEquals(listOf("p1" to false), shown.last())
        assertEquals(listOf("p1", "p2"), graph.tournamentPresentRepository.presents.map { it.id })
    }
}

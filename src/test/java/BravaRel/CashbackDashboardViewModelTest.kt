/*
 * Integration test that runs the app's real component against a local PlatformServer. It signs in
 * a new user, replaces the stored percentages with the copy described below, stores a gold status,
 * and builds CashbackDashboardViewModel from the view model factory. After updateCashbacks it
 * waits for a Success state. It then checks that the percentages came from the server's
 * percentages endpoint and that the mapped item state is today's cashback. The finally block
 * cancels the scope, closes the server and restores the mimenex.server property to its value
 * before the test.
 */
package BravaRel

import app.badge.BadgeState
import app.cashback.ExpiringCashbackPercentages
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.store.Result2
import cashback.item.CashbackItemUiState
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.PlatformServer
import com.mimenex.trading.ServerRule

/**
 * The dashboard's cashback item (CashbackDashboardViewModel from the screen component's view model
 * factory) loads the cashbacks and the percentages from the server when it updates, and shows them: a gold user sees
 * today's cashback; the percentages it fetched reach the item's state.
 */
@RunWith(AppHostRunner::class)
class CashbackDashboardViewModelTest {

    /** The component of this test's application (as CashbackPercentagesTest: the provider is JVM-wide). */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Robolectric gives each test a new Application. When the held component's context is
        // another instance, both providers are reset and a component is attached to this one, so
        // services bound to an earlier application are not used.
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Drives ServerRule.runUntil with 10_000 and the condition. If the condition is still
        // false afterwards, the assert fails with the given message.
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun thePercentagesAndCashbacksAreFetchedAndShown() {
        val setting = System.getProperty("mimenex.server")
        val server = PlatformServer().start()
        val root = component()
        val graph = root.graph
        // Unconfined runs each launch in the caller's thread until its first suspension, so setup
        // starts before launch returns.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val user = server.state.newUser("cashback@example.com", "secret1")
            // The token the server issues for the new user is saved so the later requests run as
            // that user.
            root.tokenManager.saveToken(server.state.issueToken(user))
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                // no stored copy of the percentages that is still valid: they come from the server
                graph.statusUseCase.savePercentages(ExpiringCashbackPercentages(CashbackPercentages(1, 2, 3), 0))
                root.statusDataStore.saveStatusData(StatusData(UserStatus("gold", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            }
            waitFor("setup") { setup.isCompleted }
            waitFor("gold") { root.statusViewModel.userStatus?.name == "gold" }

            val viewModel = root.viewModelFactoryHolder.viewModelFactory.create(CashbackDashboardViewModel::class.java)
            // Keeps a collector on the state flow for the whole test; scope.cancel in finally ends
            // it.
            scope.launch { viewModel.container.stateFlow.collect {} }
            viewModel.updateCashbacks()
            fun data() = (viewModel.container.stateFlow.value as? Result2.Success)?.data
            waitFor("item state") { data() != null }

            // The server's 5, 10 and 15 differ from the stored 1, 2 and 3, so this equality shows
            // the stored copy was not used.
            assertEquals(CashbackPercentages(5, 10, 15), data()!!.cashbackPercentages)
            assertTrue(server.requests.any { it.requestUrl!!.encodedPath == "/platform/private/v1/cashbacks/percentages" })
            assertEquals(
                CashbackItemUiState.Today(BadgeState.Count(1), 1250),
                viewModel.uiStateMapper.observeUiState(viewModel.container.stateFlow.value).data,
            )
        } finally {
            scope.cancel()
            server.close()
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }
}

/*
 * Runs the dashboard view model against the app's graph. A setup coroutine fetches the config,
 * refreshes the cookies and saves a gold status; then an asset is selected and payments are opened
 * for a country. After that, the view model's state is mapped to rows until the expected ones
 * appear. A fake TabRouter on the tab navigator records every screen shown, so each menu action is
 * judged by the screen it produces.
 */
package app.inject

import app.balance.RealBalanceMenuListItem
import app.dashboard.DashboardEntry
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.invitefriend3.InviteFriendFragmentFactory
import app.lottery.mixeditem.MixedItemsListItem
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.tabs.TabRouter
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import cashback.item.CashbackListItem
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.modules.tournaments.TournamentsMenuTab
import compose.ext.Identifiable
import dashboard.status.StatusListItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The dashboard tab's rows (app.inject.DashboardViewModel from the screen component's view model factory,
 * mapped by its DashboardUiStateMapper). A gold user on an options asset with payments open gets the real-balance,
 * cashback and status rows besides the always-shown lottery/marathon row. The tournaments entry opens the tournaments
 * menu in the tab; the invite entry opens the invite screen and clears its badge.
 */
@RunWith(AppHostRunner::class)
class DashboardViewModelTest {

    /**
     * Waits at most 10 000 ms, then asserts once more so that a timeout fails with the given
     * label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun aGoldUsersRowsAndTheMenuEntries() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        var failure: Throwable? = null
        // The handler receives uncaught exceptions from coroutines launched in this scope.
        // Unconfined runs them on the test thread until their first suspension.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val shown = mutableListOf<FragmentScreen>()
        graph.tabNavigator.setManipulator(object : TabRouter {
            override suspend fun awaitTab(tab: TabType) = Unit
            override fun onTabDeselected(tab: TabType) = Unit
            // Only showScreen records anything; the other router calls do nothing, and every tab
            // is reported as enabled.
            override fun showScreen(screen: FragmentScreen) { shown += screen }
            override fun removeScreen(screen: FragmentScreen) = Unit
            override fun clearBackStack() = Unit
            override fun isTabEnabled(tab: TabType) = true
        })
        try {
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                // The saved status names the user gold and lists a single free status.
                root.statusDataStore.saveStatusData(StatusData(UserStatus("gold", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            }
            waitFor("setup") { setup.isCompleted }
            // The status view model picks up the saved status without the test calling it, so the
            // test waits for the gold name.
            waitFor("gold") { root.statusViewModel.userStatus?.name == "gold" }
            graph.tabManager.selectAsset(
                BinAsset(
                    id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                    schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                    status = Status("free", "free", Status.Criteria(null, 0, null), null),
                    enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
                    paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
                )
            )
            // Payments are opened for this country before the view model is created, so its first
            // state already sees them.
            root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))

            val viewModel = root.viewModelFactoryHolder.viewModelFactory.create(DashboardViewModel::class.java)
            // The state flow is collected for the rest of the test; the rows are built from its
            // current value each time they are polled.
            scope.launch { viewModel.container.stateFlow.collect {} }
            fun rows(): List<Identifiable> = viewModel.uiStateMapper.toUiState(viewModel.container.stateFlow.value).listItems
            // Rows are compared only by class, so their contents do not matter here.
            fun kinds(): Set<Class<*>> = rows().map<Identifiable, Class<*>> { it.javaClass }.toSet()
            waitFor("gold rows") {
                kinds().containsAll(listOf<Class<*>>(RealBalanceMenuListItem::class.java, CashbackListItem::class.java, StatusListItem::class.java))
            }
            // Checked only after the wait, since the gold rows appearing shows that the state has
            // loaded.
            assertTrue(MixedItemsListItem::class.java in kinds())

            viewModel.handleAction(DashboardEntry.TournamentsAction)
            // Exactly one screen has been shown, so nothing was shown before the tournaments
            // action.
            assertEquals(1, shown.size)
            assertTrue(shown.single() is TournamentsMenuTab)

            // The badge is set first, so the action can be seen clearing it.
            graph.inviteFriendBadgesRepository.isInviteFriendBadgeVisible = true
            viewModel.handleAction(DashboardEntry.InviteFriends)
            assertTrue(shown.last() is InviteFriendFragmentFactory)
            assertFalse(graph.inviteFriendBadgesRepository.isInviteFriendBadgeVisible)
        } finally {
            // Removing the router and cancelling the scope in finally leaves the shared graph
            // without this test's router and collectors, even when an assertion fails.
            graph.tabNavigator.clearManipulator()
            scope.cancel()
        }
    }
}

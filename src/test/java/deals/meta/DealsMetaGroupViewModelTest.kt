/*
 * Exercises the deals meta-group view model after running the app's config fetch and cookie
 * refresh on an Unconfined scope whose handler keeps any failure. groups() blocks for the first
 * value of the groups flow, so each call sees the current selection. The test picks an unselected
 * group, checks the selected type by index, then selects from a bin asset with turbo and binary
 * enabled and expects the FTT type.
 */
package deals.meta

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import gardaZa.MetaGroup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The meta-group filter of the trades tab (AppGraph.dealsMetaGroupViewModel): one group is selected, choosing
 * a group selects it, and an options asset selects the fixed-time group.
 */
@RunWith(AppHostRunner::class)
class DealsMetaGroupViewModelTest {

    private fun DealsMetaGroupViewModel.groups(): List<MetaGroup> = runBlocking { getMetaGroupsFlow().first() }

    @Test
    fun choosingAGroupOrAnOptionsAssetSelectsItsGroup() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        // The handler stores a setup failure in failure, so it can be rethrown as an assertion
        // error after the wait instead of being lost.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        try {
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            ServerRule.runUntil(10_000) { setup.isCompleted }
            // Rethrows a setup failure before the view model is read, so the test fails on the
            // real cause.
            failure?.let { throw AssertionError(it) }
            val viewModel = root.graph.dealsMetaGroupViewModel
            val groups = viewModel.groups()
            // The list's toString is the message, so a failing count shows every group.
            assertEquals(groups.toString(), 1, groups.count { it.isSelected })

            // Takes the last unselected group, falling back to the first when none is unselected,
            // so there is always a group to select.
            val other = groups.lastOrNull { !it.isSelected } ?: groups.first()
            viewModel.selectMetaGroup(other)
            // The group's id is used as an index into DealsMetaGroupType.entries, so ids must
            // follow the enum's declaration order; an id past the last entry throws.
            assertEquals(DealsMetaGroupType.entries[other.id], viewModel.getSelectedType())
            assertTrue(viewModel.groups().single { it.isSelected }.id == other.id)

            viewModel.selectFromAsset(
                BinAsset(
                    id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                    schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                    status = Status("free", "free", Status.Criteria(null, 0, null), null),
                    enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
                    paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
                )
            )
            assertEquals(DealsMetaGroupType.FTT, viewModel.getSelectedType())
        } finally {
            scope.cancel()
        }
    }
}

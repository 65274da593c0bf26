/*
 * Seeds a free status into the status store and waits for the status view model to report it. It
 * then selects an asset whose status is gold and reads the first upgrade state. Each suspend step
 * goes through run, which starts it on an unconfined coroutine and has ServerRule.runUntil keep
 * going until the job ends.
 */
package app.upgrade

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * A free-status user who selects a gold asset gets the "upgrade status" banner state
 * (AppGraph.upgradeStatusUseCase with the app's UpgradeStatusFactory): upgrade needed, the gold label and icon.
 */
@RunWith(AppHostRunner::class)
class UpgradeStatusUseCaseTest {

    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        // The catch keeps a failure inside the job so it can be rethrown on the test thread below,
        // instead of going to the default exception handler.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        // Fails when runUntil gave up after 10_000 before the job completed.
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun aGoldAssetAsksAFreeUserToUpgrade() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Saved before the asset is picked; the wait below holds the test until the view model
        // sees "free".
        run { root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null)))) }
        ServerRule.runUntil(10_000) { root.statusViewModel.userStatus?.name == "free" }
        // The asset requires gold while the user is free.
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("gold", "permanent", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))

        var state: UpgradeStatusVO? = null
        // first() takes one emission and ends the collection, so the job can complete.
        run { state = root.graph.upgradeStatusUseCase.observeAssetDataState().first() }
        assertTrue(state!!.isNeedUpgrade)
        assertEquals("You will get access after you upgrade to Gold", state!!.message)
        assertNotNull(state!!.icon)
    }
}

package app.status

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.mimenex.trading.ServerRule

/**
 * Status data stored by the app's status store reaches the status view model, and the app's
 * StatusCalculator (AppGraph.statusCalculator) picks the status a deposit reaches and the deposits still needed:
 * the unlock criteria against new-status progress for another status, the extension criteria against the saved
 * progress for the user's own one.
 */
@RunWith(AppHostRunner::class)
class StatusCalculatorTest {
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


    private fun status(name: String, unlock: Long, extension: Long? = null) =
        Status(name, Status.Type.PERMANENT, Status.Criteria(unlock, 0, null), extension?.let { Status.Criteria(it, 0, null) })

    @Test
    fun aDepositReachesTheHighestStatusItCoversAndRemainingDepositsFollowTheRightCriteria() {
        val root = component()
        val user = UserStatus(
            Status.Name.standard, Status.Type.PERMANENT, null,
            newStatusProgress = UserStatus.Progress(30_000, 0, 2),
            saveStatusProgress = UserStatus.Progress(20_000, 0, 1),
        )
        val statuses = listOf(
            status(Status.Name.gold, 50_000), status(Status.Name.free, 0), status(Status.Name.vip, 250_000),
            status(Status.Name.standard, 10_000, extension = 25_000),
        )
        runBlocking { root.statusDataStore.saveStatusData(StatusData(user, statuses)) }
        ServerRule.runUntil(10_000) { root.statusViewModel.getUserStatus() != null }
        assertEquals(listOf("free", "standard", "gold", "vip"), root.statusViewModel.requireStatuses().map { it.name })

        val calculator = root.graph.statusCalculator
        assertEquals(Status.Name.standard, calculator.findNextStatus(0).name)
        assertEquals(Status.Name.gold, calculator.findNextStatus(20_000).name)
        assertEquals(Status.Name.vip, calculator.findNextStatus(220_000).name)

        assertEquals(20_000L, calculator.getDepositsRemaining(Status.Name.gold))
        assertEquals(5_000L, calculator.getDepositsRemaining(Status.Name.standard))
    }

    @Test
    fun aDepositCountsOnceTowardsTheNumberOfDeposits() {
        val root = component()
        val user = UserStatus(
            Status.Name.free, Status.Type.PERMANENT, null,
            newStatusProgress = UserStatus.Progress(1_000, 0, 2),
            saveStatusProgress = null,
        )
        // gold asks for 3 deposits, vip for 5 (or sums no deposit here reaches)
        val statuses = listOf(
            Status(Status.Name.free, Status.Type.PERMANENT, Status.Criteria(0, 0, 0), null),
            Status(Status.Name.gold, Status.Type.PERMANENT, Status.Criteria(50_000_000, 0, 3), null),
            Status(Status.Name.vip, Status.Type.PERMANENT, Status.Criteria(250_000_000, 0, 5), null),
        )
        runBlocking { root.statusDataStore.saveStatusData(StatusData(user, statuses)) }
        ServerRule.runUntil(10_000) { root.statusViewModel.getUserStatus() == user }
        // a third deposit of 30,000 reaches the 3-deposit status, not the 5-deposit one
        assertEquals(Status.Name.gold, root.graph.statusCalculator.findNextStatus(30_000).name)
    }
}

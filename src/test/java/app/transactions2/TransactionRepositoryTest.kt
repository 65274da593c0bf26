/*
 * Starts its own PlatformServer and seeds a user whose token is stored. In one Unconfined
 * coroutine it fetches remote config and cookies, then reads a period's transactions and one
 * transaction by id from the repository. The test waits for that coroutine and asserts the order,
 * the subtypes and the status. The server system property is saved first and put back in finally,
 * or cleared if it was unset.
 */
package app.transactions2

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.PlatformServer
import com.mimenex.trading.ServerRule

/**
 * The transactions of the balance screen (AppGraph.transactionRepository) come from the server by period,
 * a deposit and a withdrawal each as its own type, newest first; one transaction is read by its id.
 */
@RunWith(AppHostRunner::class)
class TransactionRepositoryTest {

    /**
     * Polls for up to 10 s, then fails with the given label if the condition still does not hold.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theTransactionsOfAPeriodAndOneById() {
        // Saved so finally can restore it exactly.
        val setting = System.getProperty("mimenex.server")
        val server = PlatformServer().start()
        val root = MainComponentProvider.requireValue() as TradingComponent
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val user = server.state.newUser("transactions@example.com", "secret1")
            root.tokenManager.saveToken(server.state.issueToken(user))
            var list: List<Transaction>? = null
            var single: Transaction? = null
            // The config and cookie fetches run before the repository is used; both reads happen
            // in order in the same coroutine.
            val load = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                val repository = root.graph.transactionRepository
                list = repository.getTransactionsForPeriod(LocalDate.of(2026, 11, 1), LocalDate.of(2026, 12, 31), 1, 20)
                single = repository.getTransaction("t-2")
            }
            // isCompleted is also true if the coroutine failed; the !! reads below would then fail
            // on null.
            waitFor("load") { load.isCompleted }

            // Newest first: the withdrawal t-2 comes before the deposit t-1.
            assertEquals(listOf("t-2", "t-1"), list!!.map { it.id })
            assertTrue(list!![0] is WithdrawTransaction && list!![1] is DepositTransaction)
            assertEquals("pending", single!!.status)
        } finally {
            // The scope is cancelled before the server closes, then the property is restored.
            scope.cancel()
            server.close()
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }
}

package app.cashback

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The cashback percentages of the app (AppGraph.cashbackRepository) come from a stored copy that is still
 * valid, without a request; once loaded, the copy in memory is kept even when the stored one changes.
 */
@RunWith(AppHostRunner::class)
class CashbackPercentagesTest {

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
    fun aValidStoredCopyIsUsedAndThenKeptInMemory() = runBlocking {
        val graph = component().graph
        val storage = graph.statusUseCase
        val repository = graph.cashbackRepository
        val later = System.currentTimeMillis() + 3_600_000
        storage.savePercentages(ExpiringCashbackPercentages(CashbackPercentages(5, 10, 15), later))

        repository.refreshPercentages()
        assertEquals(CashbackPercentages(5, 10, 15), repository.cashbackPercentages)

        storage.savePercentages(ExpiringCashbackPercentages(CashbackPercentages(1, 2, 3), later))
        repository.refreshPercentages()
        assertEquals(CashbackPercentages(5, 10, 15), repository.percentagesFlow.value)
    }
}

/*
 * Checks the coin-balance repository, its fetch source and the UI mapper taken from the app's
 * graph. It needs no server: a socket update without a fetched balance is ignored, and the fetch
 * is expected to throw. The mapper cases cover Success with coins, Loading with zero coins and
 * Failure, and each keeps its Result2 wrapper.
 */
package app.dalsatra

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.store.Result2
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.websockets.phoenix.response.DalsaTraData
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The coin-balance widget - a socket update before any fetched balance is dropped, a failed fetch leaves
 * no balance; a balance shows its inactivity-fee date, an empty balance none; loading keeps the data it has.
 */
@RunWith(AppHostRunner::class)
class CoinBalanceWidgetTest {

    /**
     * Read through the provider on each access, so it always follows the component currently
     * installed.
     */
    private val graph get() = (MainComponentProvider.requireValue() as TradingComponent).graph

    @Test
    fun balanceUpdatesNeedAFetchedBalanceAndAnEmptyBalanceHasNoFeeDate() {
        val repository = graph.dalsaTraRepository
        // No balance has been fetched yet, so this update must leave dalsaTra null.
        repository.updateDalsaTra(DalsaTraData(5_000, Date(1_700_000_000_000)))
        assertNull(repository.dalsaTra)
        // The fetch must throw. runCatching turns the throw into a value so its presence can be
        // asserted.
        assertNotNull(runCatching { runBlocking { graph.dalsaTraSource.fetchBalance() } }.exceptionOrNull())
        // After the failed fetch the source still holds no balance.
        assertNull(graph.dalsaTraSource.getBalance())

        val mapper = graph.dalsaTraMapper
        val feeDate = Date(1_700_000_000_000)
        // 12_345 coins give a UI state with that count and the fee date formatted by the app's
        // medium date format.
        val withCoins = mapper.mapStates(Result2.Success(DalsaTraState(DalsaTra(feeDate, 0, "USD", 12_345))))
        assertEquals(Result2.Success(DalsaTraUiState(12_345, graph.androidDateFormatter.formatMediumDate(feeDate))), withCoins)
        // A zero balance drops the fee date to null, while the Loading wrapper and its data are
        // kept.
        val empty = mapper.mapStates(Result2.Loading(DalsaTraState(DalsaTra(feeDate, 0, "USD", 0))))
        assertEquals(Result2.Loading(DalsaTraUiState(0, null)), empty)
        // A Failure with no cause maps to a Failure with no cause.
        assertEquals(Result2.Failure<DalsaTraUiState>(null), mapper.mapStates(Result2.Failure(null)))
    }
}

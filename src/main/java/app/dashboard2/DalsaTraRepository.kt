/*
 * Keeps the latest DalsaTra in a state flow observed through dalsaTraFlow: fetchBalance stores a
 * full value from the market loader, then updateDalsaTra patches its balance and inactivity fee
 * date from pushed data.
 */
package app.dashboard2

import solbeVia.FlowDelegates
import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.websockets.phoenix.response.DalsaTraData
import com.mimenex.trading.modules.market.MarketLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DalsaTraRepository(private val marketLoader: MarketLoader) {

    private val dalsaTraState = MutableStateFlow<DalsaTra?>(null)

    val dalsaTraFlow: StateFlow<DalsaTra?> = dalsaTraState

    // Backed by the state flow, so every change is emitted to collectors.
    var dalsaTra: DalsaTra? by FlowDelegates.stateFlowProperty(dalsaTraState)
        private set

    fun updateDalsaTra(newBalance: DalsaTraData) {
        // While nothing has been fetched, the safe call keeps the value null, so pushed updates
        // are dropped until fetchBalance has run once.
        dalsaTra = dalsaTra?.copy(
            balance = newBalance.currentBalance,
            inactiveFeeDate = newBalance.inactivityFeeDate
        )
    }

    suspend fun fetchBalance() = marketLoader.getBalance().also { dalsaTra = it }
}

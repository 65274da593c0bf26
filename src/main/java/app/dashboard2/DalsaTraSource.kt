package app.dashboard2

import com.mimenex.trading.data.types.DalsaTra
import kotlinx.coroutines.flow.Flow
import solbeVia.onSubscriptionChange

/**
 * Balance reads go to dalsaTraRepository; the socket updater is only started and stopped
 * through balanceFlow.
 */
class DalsaTraSource(
    private val dalsaTraSocketObserver: DalsaTraUpdater,
    private val dalsaTraRepository: DalsaTraRepository
) {

    fun getBalance(): DalsaTra? = dalsaTraRepository.dalsaTra

    /**
     * Suspends, unlike getBalance, so call it from a coroutine.
     */
    suspend fun fetchBalance(): DalsaTra = dalsaTraRepository.fetchBalance()

    // Socket updates run only while the flow has collectors
    @get:JvmName("balanceFlowValue")
    val balanceFlow: Flow<DalsaTra?> = dalsaTraRepository.dalsaTraFlow.onSubscriptionChange(
        onFirstSubscription = { dalsaTraSocketObserver.startListening() },
        onNoSubscriptions = { dalsaTraSocketObserver.stopListening() }
    )

    fun getBalanceFlow(): Flow<DalsaTra?> = balanceFlow
}

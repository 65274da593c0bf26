package dashboard

import com.mimenex.trading.data.types.DalsaTra
import solbeVia.onSubscriptionChange

/**
 * Balance reads go to dalsaTraRepository; the socket updater is only started and stopped
 * through balanceFlow.
 */
class CashierCouponsRepository(
    private val dalsaTraSocketObserver: DalsaTraUpdater,
    private val dalsaTraRepository: DalsaTraRepository
) {

    fun getBalance(): DalsaTra? = dalsaTraRepository.getBalance()

    /**
     * Suspends, unlike getBalance, so call it from a coroutine.
     */
    suspend fun fetchBalance(): DalsaTra? = dalsaTraRepository.fetchBalance()

    // Socket updates run only while the flow has collectors
    val balanceFlow = dalsaTraRepository.balanceFlow.onSubscriptionChange(
        onFirstSubscriber = { dalsaTraSocketObserver.startListening() },
        onZeroSubscribers = { dalsaTraSocketObserver.stopListening() }
    )
}

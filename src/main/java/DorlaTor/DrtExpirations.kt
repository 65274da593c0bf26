/*
 * Builds a list of expirations from the short turbo preset and tracks which one is selected,
 * holding both in state flows. generateExpirations fills the list from a timestamp and then calls
 * updateCurrentDrtExpiration, so the selection follows the newest list; callers observe only the
 * selection, through getDrtExpirationsFlow.
 */
package DorlaTor

import delegates.stateFlowDelegate
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DrtExpirations {

    private val drtExpirationsState = MutableStateFlow(listOf<Expiration>())
    private val drtExpirationsObserver: Flow<List<Expiration>> = drtExpirationsState
    /**
     * The cast succeeds because the observer is the same MutableStateFlow object; reads and writes
     * go through stateFlowDelegate over it.
     */
    var drtExpirations: List<Expiration> by stateFlowDelegate(drtExpirationsObserver as MutableStateFlow<List<Expiration>>)
        private set

    /**
     * Holds EMPTY_EXPIRATION, dated at epoch zero, until generateExpirations first runs.
     */
    private val currentDrtExpirationState = MutableStateFlow<Expiration>(EMPTY_EXPIRATION)
    private val currentDrtExpirationObserver: Flow<Expiration> = currentDrtExpirationState
    var currentDrtExpiration: Expiration by stateFlowDelegate(currentDrtExpirationObserver as MutableStateFlow<Expiration>)
        private set

    // Keeps the selected expiration if it is still in the list, otherwise selects the first one.
    private fun updateCurrentDrtExpiration() {
        val list = drtExpirations
        if (list.isNotEmpty()) {
            // Matching is by expireAt only; an empty list leaves the selection unchanged.
            val sameExpiration = list.firstOrNull { expiration: Expiration ->
                expiration.expireAt == currentDrtExpiration.expireAt
            }
            currentDrtExpiration = sameExpiration ?: list.first()
        }
    }

    fun generateExpirations(currentTimeMillis: Long) {
        val mutableList = mutableListOf<Expiration>()
        // The short turbo preset has limit 1, so this loop runs once with i = 0 and yields a
        // single-element list.
        for (i in 0 until ExpirationType.getTurboShortType().limit) {
            mutableList.add(
                Expiration(
                    ExpirationType.getTurboShortType().computeExpiration(
                        currentTimeMillis,
                        i
                    ), i, ExpirationType.getTurboShortType()
                )
            )
        }
        drtExpirations = mutableList
        updateCurrentDrtExpiration()
    }

    /**
     * Emits the selected expiration, not the whole list.
     */
    fun getDrtExpirationsFlow(): Flow<Expiration> = currentDrtExpirationObserver

    companion object {
        private val EMPTY_EXPIRATION = Expiration(
            Date(0),
            0,
            ExpirationType.getTurboShortType()
        )
    }
}

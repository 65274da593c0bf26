/*
 * Republishes the checker's hasSignalFlow with every value inverted, so true means no signal is
 * present.
 */
package app.assets

import app.trading.backpress.SignalPresenceChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class InvertedSignalHolder(
    selectedTradingSignalUseCase: SignalPresenceChecker,
) {
    /**
     * Each collector of this flow collects the upstream flow on its own.
     */
    val signalFlow: Flow<Boolean> =
        selectedTradingSignalUseCase.hasSignalFlow.map {
            negate(it)
        }

    private fun negate(isTradingSignalSelected: Boolean): Boolean = !isTradingSignalSelected
}

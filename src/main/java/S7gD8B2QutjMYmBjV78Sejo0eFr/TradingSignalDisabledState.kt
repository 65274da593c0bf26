/*
 * Gives the inverse of the checker's signal presence, both on demand and as a flow, so having no
 * signal means disabled.
 */
package S7gD8B2QutjMYmBjV78Sejo0eFr

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trading.backpress.SignalPresenceChecker

// Tabs are disabled while a trading signal is selected.
class TradingSignalDisabledState(private val selectedTradingSignalUseCase: SignalPresenceChecker) {

    val isDisabled: Boolean
        get() = selectedTradingSignalUseCase.hasSignal.negate()

    /**
     * Built once at construction. Each presence value is emitted inverted, so true becomes false.
     */
    val disabledFlow: Flow<Boolean> = selectedTradingSignalUseCase.hasSignalFlow.map { it.negate() }

    private fun Boolean.negate(): Boolean = !this
}

package app.dalsatra

import app.dashboard2.BalanceFormatter
import app.datetime.DateFormatter
import app.store.Result2
import app.store.mapData

class DalsaTraMapper(
    private val dateFormatter: DateFormatter,
    private val marketCoinFormatter: BalanceFormatter,
) {

    fun mapStates(state: Result2<DalsaTraState>): Result2<DalsaTraUiState> {
        // The conversion goes through mapData with mapUiState.
        return state.mapData(::mapUiState)
    }

    private fun mapUiState(state: DalsaTraState): DalsaTraUiState {
        val balance = state.dalsaTra.balance
        return DalsaTraUiState(
            balance = balance,
            // No inactivity fee date is shown for an empty balance.
            inactiveFeeDate = if (balance == 0L) {
                null
            } else {
                // Reached for any non-zero balance, negative included.
                dateFormatter.formatMediumDate(state.dalsaTra.inactiveFeeDate)
            },
        )
    }

    /**
     * Text form of the raw balance that is kept in DalsaTraUiState.
     */
    fun formatBalance(balance: Long): String {
        return marketCoinFormatter.formatBalance(balance)
    }

    /** Same as [formatBalance]. */
    fun mapBalance(balance: Long): String = formatBalance(balance)
}

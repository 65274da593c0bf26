/*
 * Posts a snackbar side effect with the unknown-error string resource when invoked on an Orbit
 * syntax, and leaves the state untouched.
 */
package app.state

import app.lottery.ui.LotteryUiEvent
import org.orbitmvi.orbit.syntax.Syntax
import app.store.Result2
import lottery.ticket.ui.RaltaRoUiState
import com.mimenex.trading.R

internal class ErrorEmitter : suspend (Syntax<Result2<RaltaRoUiState>, LotteryUiEvent>) -> Unit {
    override suspend fun invoke(store: Syntax<Result2<RaltaRoUiState>, LotteryUiEvent>) {
        store.postSideEffect(LotteryUiEvent.ShowErrorSnackbar(R.string.unknown_error))
    }
}

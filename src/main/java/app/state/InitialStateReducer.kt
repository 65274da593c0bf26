/*
 * Reducer that marks an already loaded RaltaRoState as loading again by setting its isLoading flag
 * to true.
 */
package app.state

import app.flow.reduce.LoadingStateSuccessContext
import org.orbitmvi.orbit.syntax.IntentContext
import app.store.Result2
import app.store.Result2.Success
import lottery.ticket.ui.RaltaRoState

class InitialStateReducer: (IntentContext<Success<RaltaRoState>>) -> Result2<RaltaRoState> {
    override fun invoke(p1: IntentContext<Success<RaltaRoState>>): Result2<RaltaRoState> {
        val previousState = LoadingStateSuccessContext(p1.state.data)
        // The result keeps the current Success wrapper, with only the data's isLoading flag
        // changed to true.
        return p1.state.copy(data = previousState.data.copy(isLoading = true))
    }

}

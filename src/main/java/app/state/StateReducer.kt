/*
 * Clears the loading flag on a successful state, as a function taking an Orbit intent context.
 */
package app.state

import org.orbitmvi.orbit.syntax.IntentContext
import app.store.Result2
import app.flow.reduce.LoadingStateSuccessContext
import lottery.ticket.ui.RaltaRoState

internal class StateReducer : (IntentContext<Result2.Success<RaltaRoState>>) -> Result2<RaltaRoState> {

    override fun invoke(reduce: IntentContext<Result2.Success<RaltaRoState>>): Result2<RaltaRoState> {

        // Only the data changes: it is rebuilt with isLoading false, whatever its prior value, and
        // put into a copy of the same Success.
        return reduce.state.copy(LoadingStateSuccessContext(reduce.state.data).data.copy(isLoading = false))

    }
}

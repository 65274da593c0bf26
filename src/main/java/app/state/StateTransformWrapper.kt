/*
 * Adapts a transform of successful UI state into a reducer of any Result2, falling back to the
 * incoming state.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import lottery.ticket.ui.RaltaRoUiState

class StateTransformWrapper(
    private val function: (Result2.Success<RaltaRoUiState>) -> Result2<RaltaRoUiState>?,
    private val holder: ContainerContext<*, *>,
) : (Result2<RaltaRoUiState>) -> Result2<RaltaRoUiState> {

    override fun invoke(state: Result2<RaltaRoUiState>): Result2<RaltaRoUiState> {

        // Non-success states pass through unchanged and the transform is never called.
        val itValue = state as? Result2.Success<RaltaRoUiState> ?: return state

        // The held state is read, but its value is not used.
        (holder.state as Result2.Success<*>).data

        // Reached only if holder's state passed the Success cast above; otherwise a
        // ClassCastException ends the call.
        val result = function(itValue)

        // A null result means keep the current state.
        return result ?: state

    }

}

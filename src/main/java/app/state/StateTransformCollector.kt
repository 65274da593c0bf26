/*
 * Runs a caller's transform of successful UI state as a store reduce, through
 * StateTransformWrapper, which keeps the current state when the transform cannot apply.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import lottery.ticket.ui.RaltaRoUiState

class StateTransformCollector(
    private val store: ContainerContext<Result2<RaltaRoUiState>, *>,
    private val holder: ContainerContext<*, *>,
) {

    suspend operator fun invoke(function: (Result2.Success<RaltaRoUiState>) -> Result2<RaltaRoUiState>?) {
        // Holder goes along to the wrapper, whose call requires holder's state to be a Success.
        store.reduce(StateTransformWrapper(function, holder))
    }

}

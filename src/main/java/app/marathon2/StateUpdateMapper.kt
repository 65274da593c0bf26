/*
 * Maps a successful MarathonState result through a function and keeps the incoming state when it
 * is not a success or the function returns null.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.Result2

internal class StateUpdateMapper(
    private val function: (Result2.Success<MarathonState>) -> Any?,
    private val store: ContainerContext<Result2<MarathonState>, UiEvent>
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        // The type argument is not checked at runtime, so any Result2.Success passes this cast.
        val success = state as? Result2.Success<MarathonState>
        // On this branch store.state must also be a Result2.Success, or the cast below throws
        // ClassCastException.
        return if (success != null) {
            // Reads the current state's data before mapping.
            (store.state as Result2.Success<MarathonState>).data
            function(success) ?: state
        } else {
            state
        }
    }
}

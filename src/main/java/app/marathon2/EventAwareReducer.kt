@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

class EventAwareReducer(
    private val function: (Result2.Success<MarathonState>) -> Any?,
    private val supplier: ContainerContext<*, *>
) : (Any) -> Any {

    override fun invoke(state: Any): Any {
        // Type checking and casting
        if (state !is Result2.Success<*>) return state
        val typedState = state as Result2.Success<MarathonState>

        // Read the held state's data; fails if the held state is not a success
        (supplier.state as Result2.Success<*>).data
        // The held state's data is discarded; if that cast fails, it throws before the function
        // runs.
        return function(typedState) ?: state
    }
}

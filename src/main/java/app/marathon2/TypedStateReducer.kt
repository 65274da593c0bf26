package app.marathon2

import app.marathon.MarathonState
import app.store.Result2

class TypedStateReducer(private val function: (Result2.Success<MarathonState>) -> Any?) : (Any) -> Any? {
    override fun invoke(state: Any): Any? {
        // Type checking and casting
        if (state !is Result2.Success<*>) return state
        // Unchecked cast: only the Success wrapper is checked, its data is assumed to be
        // MarathonState.
        val typedState = state as Result2.Success<MarathonState>

        // Execute the lambda function, keeping the state when it yields null
        return function(typedState) ?: state
    }
}

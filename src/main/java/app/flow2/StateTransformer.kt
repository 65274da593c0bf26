package app.flow2

import app.store.Result2

/**
 * State transformer that applies a transformation function to a successful state;
 * other states, or a null result, leave the state unchanged
 */
class StateTransformer(
    private val transform: (Result2.Success<*>) -> Any?
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        val success = state as? Result2.Success<*>
        if (success != null) {
            val result = transform(success)
            // A null from transform means "keep the current state", so null can never become a new
            // state.
            if (result != null) {
                return result
            }
        }
        return state
    }
}

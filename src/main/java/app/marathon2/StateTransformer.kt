package app.marathon2

import app.store.Result2

/** Applies the function to successful results; any other state, or a null result, leaves the state as it was. */
class StateTransformer(private val function: (Result2.Success<*>) -> Any?) : Function1<Any, Any?> {

    override fun invoke(state: Any): Any? {
        // A non-null result replaces the state, whatever its type.
        return (state as? Result2.Success<*>)?.let { this.function(it) }
            ?:state
    }
}

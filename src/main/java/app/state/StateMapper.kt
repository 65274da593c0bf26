package app.state

import app.store.Result2

// Maps successful states through the function; other states, or a null result, keep the original state.
class StateMapper(private val function: Function1<Any, Any?>) : Function1<Any, Any> {
    override fun invoke(state: Any): Any {
        return (state as? Result2.Success<*>)?.let {
            // The function receives the whole Success wrapper, not its contents.
            function(it)
        } ?: state
    }
}

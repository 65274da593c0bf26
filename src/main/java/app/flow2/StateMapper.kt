/*
 * Applies the function to Result2.Success states only; other states, and null results, leave the
 * state unchanged.
 */
package app.flow2

import app.store.Result2

class StateMapper(private val function: (Result2.Success<*>) -> Any?) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return if (state is Result2.Success<*>) function(state) ?: state else state
    }
}

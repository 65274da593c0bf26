/*
 * Transforms Success states, while null results and other states come back unchanged.
 */
package app.calendar2

import app.store.Result2

class StateTransformMapper(private val transform: (Result2.Success<*>) -> Any?) : (Any) -> Any {
    override fun invoke(state: Any): Any =
        if (state is Result2.Success<*>) transform(state) ?: state else state
}

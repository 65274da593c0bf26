/*
 * Supplies the value it was built with on every call, and holds a nested transformer that rewrites
 * only StateMapper.Result2 states.
 */
package app.calendar2

import app.store.StateMapper

class ConstantSupplier<T>(private val value: T) : () -> T {
    class StateTransformer(private val transform: (StateMapper.Result2) -> Any?) : (Any) -> Any {
        override fun invoke(state: Any): Any {
            if (state !is StateMapper.Result2) {
                return state
            }

            val result = transform(state)
            // A null result from the transform leaves the state unchanged.
            return result ?: state
        }
    }

    override fun invoke(): T {
        return value
    }
}

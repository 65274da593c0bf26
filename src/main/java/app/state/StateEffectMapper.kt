/*
 * Untyped reducer that applies a Success mapper to Success states, and returns every other state,
 * or a null mapping result, unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateEffectMapper<T>(
    private val mapper: (Result2.Success<T>) -> Result2<T>,
    private val effect: ContainerContext<*, *>,
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return if (state is Result2.Success<*>){
            // Reads the effect's current data before the mapper runs
            (effect.state as? Result2.Success<*>)?.data
            // The cast is unchecked, so the mapper receives whatever Success type the store holds.
            val newState = (state as? Result2.Success<T>)?.let(mapper)
            newState ?: state
        }else state
    }
}

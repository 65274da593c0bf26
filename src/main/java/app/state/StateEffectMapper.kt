@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.state

import org.orbitmvi.orbit.syntax.ContainerContext as EffectSource
import app.store.Result2 as StateMapper

class StateEffectMapper<T>(
    private val mapper: (StateMapper.Success<T>) -> StateMapper<T>,
    private val effect: EffectSource<*, *>,
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return if (state is StateMapper.Success<*>){
            // Reads the effect's current data before the mapper runs
            (effect.state as? StateMapper.Success<*>)?.data
            val newState = (state as? StateMapper.Success<T>)?.let(mapper)
            // A failed cast keeps the original state.
            newState ?: state
        }else state
    }
}

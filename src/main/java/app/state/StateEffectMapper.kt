package app.state

import app.store.EffectSource
import app.store.StateMapper

class StateEffectMapper<T>(
    private val mapper: (StateMapper.Result2<T>) -> StateMapper<T>,
    private val effect: EffectSource,
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        return if (state is StateMapper.Result2<*>){
            // Reads the effect's current data before the mapper runs
            (effect.value as StateMapper.Result2<*>).data
            val newState = (state as? StateMapper.Result2<T>)?.let(mapper)
            // A failed cast keeps the original state.
            newState ?: state
        }else state
    }
}

package app.state

import app.store.StateMapper

class StateCastMapper<T>(private val mapper: (StateMapper.Result2<T>) -> StateMapper<T>): (Any) -> Any {
    override fun invoke(state: Any): Any {
        // Only Result2 states reach the mapper; all other states pass through unchanged.
        return if(state is StateMapper.Result2<*>){
            (state as? StateMapper.Result2<T>)?.let(mapper) ?:state
        }else state
    }
}

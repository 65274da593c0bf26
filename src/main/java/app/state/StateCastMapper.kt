/*
 * Adapts a typed Success mapper into an untyped reducer; any state that is not Success passes
 * through unchanged.
 */
package app.state

import app.store.Result2 as StateMapper

class StateCastMapper<T>(private val mapper: (StateMapper.Success<T>) -> StateMapper<T>): (Any) -> Any {
    override fun invoke(state: Any): Any {
        return if(state is StateMapper.Success<*>){
            (state as? StateMapper.Success<T>)?.let(mapper) ?:state
        }else state
    }
}

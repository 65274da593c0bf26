package app.flow2

import core.EffectFlow
import app.store.Result2

class StateTransformer(private val function: (Result2.Success) -> Any?, private val effectFlow: EffectFlow<*>) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        if (state is Result2.Success) {
            // The flow's current effect must itself be a success state here.
            (effectFlow.effect as Result2.Success).content
            // A null result keeps the incoming state.
            return function(state) ?: state
        }
        return state
    }
}

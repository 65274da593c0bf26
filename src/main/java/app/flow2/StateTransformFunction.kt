/*
 * Per-state function given to reduce that applies a lottery transform only to Success states,
 * falling back to the input when the transform yields null.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateTransformFunction(
    val onTransform: (Result2.Success<LotteryState>) -> Result2<LotteryState>?,
    val scopeHolder: ContainerContext<*, *>
) : ((Any) -> Any) {
    // Only successful states are transformed; any other state is passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any {
        if (state !is Result2.Success<*>)
            return state

        // Even when the incoming state is a Success, this cast throws unless scopeHolder's own
        // state is also a Success.
        val scope = scopeHolder.state as Result2.Success<*>
        val currentState = scope.data
        // The cast is unchecked, so the data type is not verified here.
        val newState = onTransform(state as Result2.Success<LotteryState>)

        // A null from onTransform keeps the input state, so the reduce leaves it unchanged.
        return newState ?: state
    }
}

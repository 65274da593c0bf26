/*
 * Reducer that applies a transform only to successful lottery states. Any other state, or a null
 * result from the transform, leaves the state unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateFilterFunction(
    private val function: (Result2.Success<LotteryState>) -> Result2<LotteryState>?,
    private val holder: ContainerContext<*, *>,
) : (Result2<LotteryState>) -> Result2<LotteryState> {
    override fun invoke(state: Result2<LotteryState>): Result2<LotteryState> {
        val success = state as? Result2.Success<LotteryState> ?: return state
        // The holder's scope is expected to be a success at this point
        (holder.state as Result2.Success<*>).data
        return function(success) ?: state
    }
}

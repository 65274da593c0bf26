/*
 * Wraps a transform in StateFilterFunction and hands it to the container's reduce, so the
 * transform sees only successful states while other states pass through.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateFilterCoroutine(
    private val store: ContainerContext<Result2<LotteryState>, *>,
    private val holder: ContainerContext<*, *>
) {
    suspend operator fun invoke(function: (Result2.Success<LotteryState>) -> Result2<LotteryState>?) {
        store.reduce(StateFilterFunction(function, holder))
    }

}

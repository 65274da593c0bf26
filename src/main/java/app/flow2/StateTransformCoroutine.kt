/*
 * Suspending adapter that runs a transform of a successful lottery state as a reduce on the given
 * container context. The transform is wrapped in StateTransformFunction, so states that are not
 * Success pass through unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateTransformCoroutine(
    val store: ContainerContext<Any, *>,
    val scopeHolder: ContainerContext<*, *>
) : suspend ((Result2.Success<LotteryState>) -> Result2<LotteryState>) -> Unit {
    override suspend fun invoke(transform: (Result2.Success<LotteryState>) -> Result2<LotteryState>) {
        // Each call submits one reduce. scopeHolder is handed on unchanged, and
        // StateTransformFunction casts that holder's state.
        store.reduce(StateTransformFunction(transform, scopeHolder))
    }
}

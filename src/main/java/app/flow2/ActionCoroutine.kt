/*
 * Runs a caller's transform on the store's Success state through an ActionMapper, handing it a
 * second container whose state the mapper reads first.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

class ActionCoroutine(
    private val store2: ContainerContext<Result2<LotteryState>, *>,
    private val resultSource: ContainerContext<*, *>) {

    suspend operator fun invoke(fn: (Result2.Success<LotteryState>) -> Result2<LotteryState>) {
        store2.reduce(ActionMapper(fn, resultSource))
    }

}

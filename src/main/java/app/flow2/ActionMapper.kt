/*
 * Reducer function that reads the supplier container's state as a Success, then applies the
 * caller's transform to the current state only when it is a Success.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

class ActionMapper(private val fn: (Result2.Success<LotteryState>) -> Result2<LotteryState>, private val supplier: ContainerContext<*, *>): (Result2<LotteryState>) -> Result2<LotteryState> {

    override fun invoke(state: Result2<LotteryState>): Result2<LotteryState> {

        // Any other Result2 variant is returned as the same object, so the reduce leaves the store
        // unchanged.
        return when(state){

            is Result2.Success -> {
                // the source has to hold a success too, otherwise the cast fails
                (supplier.state as Result2.Success<*>).data
                fn.invoke(state) ?: state
            }
            else -> state

        }

    }

}

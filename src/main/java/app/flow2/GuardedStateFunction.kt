/*
 * Adapts a block into a state function that applies it only to Result2.Success states, passing any
 * other state through unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

class GuardedStateFunction(
    val block: (Result2.Success<out LotteryState>) -> Any?,
    val source: ContainerContext<*, *>
) : (Any) -> Any {

    override fun invoke( state: Any ): Any {
        val reduceState = state as? Result2.Success<out LotteryState>
        if ( reduceState != null ) {
            val current = ( source.state as Result2.Success<*> ).data


            // Apply the block:
            val result = block( reduceState )

            // A null block result keeps the incoming state rather than clearing it.
            return result ?: state
        }
        return state
    }

}

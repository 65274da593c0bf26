package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import store.StateSource

class GuardedStateFunction(
    val block: (Result2.Success<out LotteryState>) -> Any?,
    val source: StateSource
) : (Any) -> Any {

    override fun invoke( state: Any ): Any {
        // Type arguments are erased, so any Result2.Success matches; other states pass through.
        val reduceState = state as? Result2.Success<out LotteryState>
        if ( reduceState != null ) {
            // Throws ClassCastException when source.scope is not a Result2.Success.
            val current = ( source.scope as Result2.Success<*> ).data


            // Apply the block:
            val result = block( reduceState )

            // A null block result keeps the incoming state.
            return result ?: state
        }
        return state
    }

}

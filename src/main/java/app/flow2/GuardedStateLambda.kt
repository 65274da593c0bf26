@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext as StateSource
import org.orbitmvi.orbit.syntax.ContainerContext as Store

public suspend fun Store<Any, *>.guardState(block: (Result2.Success<out LotteryState>) -> Result2<out LotteryState>, source: StateSource<*, *>) {
    // Non-Success states reach collector unchanged through GuardedStateFunction.
    val func = GuardedStateFunction( block, source )
    reduce( func )
}

/*
 * Reduces this container's state through a GuardedStateFunction built from block and source, so
 * only Success states reach the block.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

public suspend fun ContainerContext<Any, *>.guardState(block: (Result2.Success<out LotteryState>) -> Result2<out LotteryState>, source: ContainerContext<*, *>) {
    val func = GuardedStateFunction( block, source )
    reduce( func )
}

package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import store.StateSource
import store.Store

public suspend fun Store.guardState(block: (Result2.Success<out LotteryState>) -> Result2<out LotteryState>, source: StateSource) {
    // Non-Success states reach collector unchanged through GuardedStateFunction.
    val func = GuardedStateFunction( block, source )
    collector( func )
}

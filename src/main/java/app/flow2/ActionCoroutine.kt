package app.flow2

import app.lottery.ui.LotteryState
import app.store.Result2
import app.store.core.ResultSource
import app.store.core.Store

class ActionCoroutine(
    private val store2: Store,
    private val resultSource: ResultSource) {

    /**
     * Each call wraps fn in a new ActionMapper sharing resultSource, then passes it to middleware.
     */
    suspend operator fun invoke(fn: (Result2.Success<LotteryState>) -> Result2<LotteryState>) {
        store2.middleware(ActionMapper(fn, resultSource))
    }

}

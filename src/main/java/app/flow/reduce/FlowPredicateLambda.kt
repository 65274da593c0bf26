package app.flow.reduce

import kotlinx.coroutines.flow.FlowCollector
import app.store.Result2

object FlowPredicateLambda {

    /**
     * Only a Result2.Success is passed on and returns true; anything else passes null and returns
     * false.
     */
    suspend operator fun invoke(flow: FlowCollector<Any?>, e: Any?): Boolean {
        return if (e is Result2.Success<*>) {
            flow.emit(e)
            true
        } else {
            flow.emit(null)
            false
        }
    }
}

package app.flow.reduce

import coroutine.FlowCollector
import result.Result

object FlowPredicateLambda {

    /**
     * Only a Result.Success is passed on and returns true; anything else passes null and returns
     * false.
     */
    suspend operator fun invoke(flow: FlowCollector<Any?>, e: Any?): Boolean {
        return if (e is Result.Success<*>) {
            flow.Do(e)
            true
        } else {
            flow.Do(null)
            false
        }
    }
}

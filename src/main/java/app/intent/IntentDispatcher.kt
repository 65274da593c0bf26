/*
 * Passes an intent to every registered handler in ascending priority order. Each suspending
 * handleIntent call finishes before the next handler starts.
 */
package app.intent

import android.content.Intent

class IntentDispatcher (
    private val intentProcessors: Set<IntentHandler>
) {

    internal class PriorityComparator: Comparator<IntentHandler> {
        override fun compare(first: IntentHandler, second: IntentHandler): Int {
            // Lower priority values run first. sortedWith is stable, so handlers with equal
            // priority keep the set's iteration order.
            return compareValues(first.priority, second.priority)
        }
    }

    suspend fun dispatch(intent: Intent) {
        // Handlers are sorted again on every dispatch. An exception thrown by one handler ends the
        // loop, so later handlers do not run.
        intentProcessors
            .sortedWith(PriorityComparator())
            .forEach {
                it.handleIntent(intent)
            }
    }

}

/*
 * Lists the states a wait-time display can be in. Only Queued carries data: response time and
 * queue positions, each with a flag saying whether to show it.
 */
package zendesk.ui.android.conversation.waittimebanner

import waittime.banner.ResponseTime

internal sealed class WaitTimeState {

    data class Queued(
        val shouldShowResponseTime: Boolean,
        val responseTime: ResponseTime,
        val shouldShowQueue: Boolean,
        val queuePosition: Int,
        val lowestQueuePosition: Int
    ) : WaitTimeState()

    data object Assigned : WaitTimeState() {
        override fun toString(): String = "Assigned"
    }

    data object Cleared : WaitTimeState() {
        override fun toString(): String = "Cleared"
    }
}

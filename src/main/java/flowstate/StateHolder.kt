/*
 * Keeps a process-wide label and notification state in StateFlows and exposes them as read-only
 * flows. The label flow passes through FlowWrapper, so collectors see only non-empty strings. The
 * notification state starts Idle, and resetNotificationState returns it to Idle.
 */
package flowstate

import app.notifications3.NotificationState
import app.resources.ids.IntegerIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

object StateHolder {

    private val scope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Starts empty, so a new collector of labelFlow receives nothing until a non-empty label is
     * stored.
     */
    private val labelState = MutableStateFlow("")

    private val notificationState = MutableStateFlow<NotificationState>(NotificationState.Idle)

    private var internal = IntegerIds.resourceId16

    /** Emits only non-empty labels. */
    val labelFlow: Flow<String>
        get() = FlowWrapper(labelState)

    /**
     * Each collector first receives the current state, then later changes.
     */
    val notificationStateFlow: Flow<NotificationState>
        get() = notificationState

    fun resetNotificationState() {
        notificationState.update { NotificationState.Idle }
    }

    private class FlowWrapper(private val flow: Flow<String>) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(CollectorWrapper(collector))
        }

        private class CollectorWrapper<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The cast holds because FlowWrapper is only built around a Flow<String>.
                if ((value as String).isNotEmpty()) {
                    collector.emit(value)
                }
            }
        }
    }
}

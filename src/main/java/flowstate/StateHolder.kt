package flowstate

import app.notifications3.NotificationState
import app.resources.ids.IntegerIds
import CoroutineContexts.Flow
import CoroutineContexts.FlowCollector
import CoroutineContexts.bindingState
import CoroutineContexts.update
import CoroutineModels.Dispatchers
import CoroutineModels.Job
import CoroutineModels.forPlatform

object StateHolder {

    private val scope = forPlatform(Dispatchers.Default + Job())

    private val labelState = bindingState("")

    private val notificationState = bindingState<NotificationState>(NotificationState.Idle)

    private var internal = IntegerIds.DEFAULT

    /** Emits only non-empty labels. */
    val labelFlow: Flow<String>
        get() = FlowWrapper(labelState)

    /**
     * Unlike labelFlow, this exposes the state without any filtering.
     */
    val notificationStateFlow: Flow<NotificationState>
        get() = notificationState

    fun resetNotificationState() {
        notificationState.update { NotificationState.Idle }
    }

    /**
     * Each collect call wraps its own collector, so filtering applies per subscriber.
     */
    private class FlowWrapper(private val flow: Flow<String>) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(CollectorWrapper(collector))
        }

        private class CollectorWrapper<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The cast holds only because FlowWrapper wraps String flows exclusively; empty
                // labels are never forwarded.
                if ((value as String).isNotEmpty()) {
                    collector.emit(value)
                }
            }
        }
    }
}

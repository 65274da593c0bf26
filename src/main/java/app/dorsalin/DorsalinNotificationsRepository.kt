package app.dorsalin

import app.flow.BufferedFlowEmitter
import app.stream.EventStream

/**
 * Publishes mapped Dorsalin in-app toast notifications to observers.
 */
class DorsalinNotificationsRepository() {
    private val queue = BufferedFlowEmitter<NotificationData>()
    /**
     * Observers get a read-only view; only publish and clear feed or reset the queue.
     */
    val events: EventStream<NotificationData> = queue.readonlyFlow

    fun publish(data: NotificationData) {
        queue.submit(data)
    }

    fun clear() {
        queue.onCleared()
    }
}

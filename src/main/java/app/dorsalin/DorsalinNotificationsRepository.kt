/*
 * Wraps a buffered emitter: publish submits a notification, events exposes it as a read-only flow,
 * and clear calls the emitter's cleared hook.
 */
package app.dorsalin

import app.flow.BufferedFlowEmitter
import kotlinx.coroutines.flow.Flow

/**
 * Publishes mapped Dorsalin in-app toast notifications to observers.
 */
class DorsalinNotificationsRepository() {
    private val queue = BufferedFlowEmitter<NotificationData>()
    val events: Flow<NotificationData> = queue.readOnlyFlow

    fun publish(data: NotificationData) {
        queue.submit(data)
    }

    fun clear() {
        queue.onCleared()
    }
}

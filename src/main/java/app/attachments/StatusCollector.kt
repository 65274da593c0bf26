/*
 * Reacts only to Loading states, forwarding progress and label to the event dispatcher and then
 * resetting the shared opacity flow.
 */
package app.attachments

import app.notifications3.NotificationState
import flowstate.StateHolder
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCollector(private val messaging: DefaultMessaging) : FlowCollector<NotificationState> {
    override suspend fun emit(value: NotificationState) {
        if (value is NotificationState.Loading) {
            messaging.messagingEventDispatcher.sendLoadingEvent(value.progress, value.label)
            StateHolder.opacityFlow.resetOpacity()
        }
    }
}

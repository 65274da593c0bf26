/*
 * Suspends while collecting the SheetController event flow for messaging's conversationKit,
 * passing every event to one EventCollector.
 */
package app.attachments

import events.SheetController
import kotlinx.coroutines.CoroutineScope

internal class ObserveEventsLambda(private val messaging: DefaultMessaging) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SheetController.eventsFlow(messaging.conversationKit).collect(EventCollector(messaging))
    }
}

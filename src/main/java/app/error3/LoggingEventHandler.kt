package app.error3

import events.EventHandler
import zendesk.logger.LK4IOHuBqqYKTl1JGu2O2aS

object LoggingEventHandler : EventHandler {
    override suspend fun writeFields(fields: Map<String, Any?>) {
        // Each write logs the same ChatFailure cause message under the "Zendesk" tag.
        LK4IOHuBqqYKTl1JGu2O2aS.w("Zendesk", ErrorInfo.ChatFailure.cause.message)
    }
}

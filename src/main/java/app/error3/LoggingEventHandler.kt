/*
 * Handles every event by logging one fixed failure message as a warning, ignoring the passed
 * fields.
 */
package app.error3

import events.EventHandler
import zendesk.logger.Logger

object LoggingEventHandler : EventHandler {
    override suspend fun writeFields(fields: Map<String, Any?>) {
        Logger.w("Zendesk", ErrorInfo.ChatFailure.cause.message)
    }
}

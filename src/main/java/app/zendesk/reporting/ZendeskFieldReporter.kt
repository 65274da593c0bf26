package app.zendesk.reporting

import android.content.Context
import app.error3.ErrorInfo
import messaging.Messaging
import zendesk.logger.Logger

// Does not handle any call; every call only logs the same error.
object ZendeskFieldReporter : Messaging {

    /**
     * The fields map is never read, so empty or full maps give the same log entry.
     */
    override fun formatInputData(fields: Map<String, Any>) {
        val error = ErrorInfo.FieldReporterError
        Logger.e("Zendesk", error.message, error)
    }

    /**
     * The context is never read.
     */
    override fun formatContextData(context: Context) {
        val error = ErrorInfo.FieldReporterError
        Logger.e("Zendesk", error.message, error)
    }
}

package app.zendesk.reporting

import android.content.Context
import app.error3.ErrorInfo
import messaging.Messaging
import zendesk.logger.Logger

// Does not handle any call; every call only logs the same error.
object ZendeskContextReporter : Messaging {

    /**
     * Logs ContextReporterError even for input data. The fields map is never read.
     */
    override fun formatInputData(fields: Map<String, Any>) {
        val error = ErrorInfo.ContextReporterError
        Logger.e("Zendesk", error.message, error)
    }

    /**
     * The context is never read.
     */
    override fun formatContextData(context: Context) {
        val error = ErrorInfo.ContextReporterError
        Logger.e("Zendesk", error.message, error)
    }
}

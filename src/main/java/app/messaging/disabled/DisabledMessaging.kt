package app.messaging.disabled

import android.content.Context
import messaging.Messaging
import zendesk.logger.Logger

/** The messaging used when the integration's messaging is switched off: every call is only logged. */
object DisabledMessaging : Messaging {

    override fun formatContextData(context: Context) {
        Logger.w(TAG, "Messaging is disabled, the messaging screen is not shown.")
    }

    override fun formatInputData(fields: Map<String, Any>) {
        Logger.w(TAG, "Messaging is disabled, conversation fields are ignored.")
    }

    private const val TAG = "DisabledMessaging"
}

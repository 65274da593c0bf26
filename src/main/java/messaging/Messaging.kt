package messaging

import android.content.Context

/**
 * The messaging (support chat) entry point that the app holds once messaging is initialized.
 */
interface Messaging {

    /** Opens the messaging screen from [context]. */
    fun formatContextData(context: Context)

    /** Sets the conversation fields sent along with the user's next messages. */
    fun formatInputData(fields: Map<String, Any>)
}

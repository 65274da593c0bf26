// Stand-in for the Zendesk Messaging SDK's Messaging instance (not served here): opens the SDK's
// messaging screen and hands the conversation fields to the local conversation.
package zendesk.messaging.android.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import messaging.Messaging
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

object LocalMessaging : Messaging {

    override fun formatContextData(context: Context) {
        val intent = Intent(context, MessagingActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun formatInputData(fields: Map<String, Any>) {
        LocalConversation.setConversationFields(fields)
    }
}

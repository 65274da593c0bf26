// Stand-in for the Zendesk Messaging SDK's Messaging instance (not served here): opens the SDK's
// messaging screen, hands the conversation fields to the local conversation, and holds the messaging
// graph (the project's MessagingGraph over the local conversation kit and help center) that fills its screens.
package zendesk.messaging.android.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messaging.Messaging
import messaging.android.internal.MessagingGraph
import messaging.notification.config.MessagingSettings
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

object LocalMessaging : Messaging {

    @Volatile private var graph: Pair<Context, MessagingGraph>? = null

    /** The messaging graph, built once for the application's context. */
    @Synchronized
    internal fun graph(context: Context): MessagingGraph = graph?.takeIf { it.first === context.applicationContext }?.second
        ?: MessagingGraph(
            context.applicationContext,
            MessagingSettings(integrationId = "local", baseUrl = LocalGuideKit.BASE_URL, title = "Support"),
            LocalConversation,
            LocalGuideKit,
            CoroutineScope(SupervisorJob() + Dispatchers.Main),
        ).also { graph = context.applicationContext to it }

    override fun formatContextData(context: Context) {
        val intent = Intent(context, MessagingActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun formatInputData(fields: Map<String, Any>) {
        LocalConversation.setConversationFields(fields)
    }
}

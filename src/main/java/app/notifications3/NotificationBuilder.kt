/*
 * Wraps a NotificationCompat.Builder so that callers chain setters, each forwarding one value and
 * returning this wrapper, then call build to get the Notification. setContentIntent is the only
 * setter with logic. It picks a launch intent, tags it with the notification and campaign ids, and
 * wraps it in a one-shot PendingIntent.
 */
package app.notifications3

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import options.ActionOptions
import app.conversations.ConversationConnector
import app.welcome.Welcome

class NotificationBuilder(
    private val compatBuilder: NotificationCompat.Builder,
    private val context: Context
) {
    fun setAutoCancel(autoCancel: Boolean): NotificationBuilder {
        compatBuilder.setAutoCancel(autoCancel)
        return this
    }

    fun setSmallIcon(smallIconId: Int): NotificationBuilder {
        compatBuilder.setSmallIcon(smallIconId)
        return this
    }

    /**
     * notificationId is also passed as the PendingIntent request code, so notifications with
     * different ids get separate PendingIntents.
     */
    fun setContentIntent(notificationId: Int, campaignId: String?): NotificationBuilder {
        val conversation = ConversationConnector
            .getConnectedConversation(Welcome.Companion)

        // Falls back to the app's launch intent when no target intent is available
        val intent = conversation?.getLaunchIntent(
            context, actionOptions = ActionOptions.Default()
        ) ?: context.packageManager.getLaunchIntentForPackage(context.packageName)

        // A null campaignId is still put into the extra, so the receiver sees the key with a null
        // value.
        intent?.apply {
            putExtra("NOTIFICATION_ID", notificationId)
            putExtra("CAMPAIGN_ID", campaignId)
            }

        // FLAG_IMMUTABLE is added only above API 30 (R). On API 31 the flags are ONE_SHOT plus
        // IMMUTABLE; on API 30 they are ONE_SHOT alone.
        val flags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // When neither the conversation nor the package manager gives an intent, no content intent
        // is set and the notification has no tap action.
        if (intent != null) {
            val contentIntent = PendingIntent.getActivity(context, notificationId, intent, flags)
            compatBuilder.setContentIntent(contentIntent)
        }
        return this
    }

    fun build(): Notification {
        return compatBuilder.build()
    }

    fun setContentText(message: String): NotificationBuilder {
        compatBuilder.setContentText(message)
        return this
    }

    fun setContentTitle(title: String): NotificationBuilder {
        compatBuilder.setContentTitle(title)
        return this
    }

    fun setCategory(category: String): NotificationBuilder {
        compatBuilder.setCategory(category)
        return this
    }

    companion object
}

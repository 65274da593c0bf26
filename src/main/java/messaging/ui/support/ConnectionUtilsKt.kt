/*
 * Wraps the companion's initialize call so callers get either a Messaging instance or a wrapped
 * error, and reads the current instance's messaging back as a DefaultMessaging.
 */
package messaging.ui.support

import android.content.Context
import app.attachments.DefaultMessaging
import app.auth3.ChannelKey
import app.auth3.Result2
import app.auth3.Zendesk2
import app.error3.ErrorInfo
import app.support.ThemeSdkFactory
import messagingcore.Messaging
import messagingcore.MessagingFactory

/**
 * Initializes with the credentials' channel id and with conversation creation on load turned on; a
 * failure's error is wrapped in ErrorInfo.Exception, and a success keeps only its messaging.
 */
internal suspend fun Zendesk2.Companion.connect(context: Context, credentials: ChannelKey, messagingFactory: MessagingFactory = ThemeSdkFactory(), ): Result2<Messaging, Throwable> {
    return when (val result = initialize(
        context = context,
        channelId = credentials.channelId,
        messagingFactory = messagingFactory,
        isCreateConversationOnLoad = true,
    )) {
        is Result2.Failure -> {
            Result2.Failure(ErrorInfo.Exception(result.error))
        }
        is Result2.Success -> {
            Result2.Success(result.value.messaging)
        }
    }
}


/**
 * Yields null when the current instance's messaging is not a DefaultMessaging.
 */
internal fun Zendesk2.Companion.getConnectedConversation() =
    getInstance().messaging as? DefaultMessaging

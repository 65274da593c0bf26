/*
 * Passes push messages whose data payload the Dorsalin SDK recognises to that SDK, along with the
 * context and notification manager it needs.
 */
package app.push.handler

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DorsalinPushHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val notificationManager: NotificationManager
) : PushHandler {
    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        return Dorsalin.isDorsalinPushNotification(remoteMessage.data)
    }

    override fun handle(remoteMessage: RemoteMessage) {
        // The SDK call runs on the IO dispatcher within the given scope, so handle returns at
        // once, and cancelling that scope stops work not yet done.
        scope.launch(Dispatchers.IO) {
            Dorsalin.handleRemoteMessage(
                context, remoteMessage.data, notificationManager
            )
        }
    }
}

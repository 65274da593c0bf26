/*
 * Contract for a push processor: canHandle tests a message and handle acts on it.
 */
package app.push.handler

import com.google.firebase.messaging.RemoteMessage

interface PushHandler {
    fun canHandle(remoteMessage: RemoteMessage): Boolean
    fun handle(remoteMessage: RemoteMessage)
}

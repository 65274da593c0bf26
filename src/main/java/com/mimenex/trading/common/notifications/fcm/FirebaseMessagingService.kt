/*
 * Receives push messages and new tokens, with fields injected in onCreate. Uninstall-tracking
 * messages are dropped, and so is every message while the flag is off; others go to the first
 * handler whose canHandle accepts them, and unmatched ones are reported. New tokens always reach
 * the uninstall tracker, but reach the registrar only while the flag is on.
 */
package com.mimenex.trading.common.notifications.fcm

import com.google.firebase.messaging.RemoteMessage
import reporting.ErrorReporter
import app.analytics2.AppsFlyerTracker
import app.di3.MainComponentProvider
import app.flags.FeatureFlags
import javax.inject.Inject
import app.push.handler.PushHandler
import app.auth.popup.PushTokenRegistrar

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    @Inject
    lateinit var coordinators: Set<@JvmSuppressWildcards PushHandler>

    @Inject
    lateinit var featureToggle: FeatureFlags
    @Inject
    lateinit var firebaseTokenManager: PushTokenRegistrar

    override fun onCreate() {
        super.onCreate()
        // Injection must run before any callback, since reading an unset lateinit field throws.
        MainComponentProvider.requireValue().injectMessagingService(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (isUninstallTrackingMessage(remoteMessage.data) || !featureToggle.isEnabled()) return
        // The set's iteration order decides which handler wins when several accept one message.
        val coordinate = coordinators.firstOrNull { it.canHandle(remoteMessage) }
        if (coordinate != null) {
            coordinate.handle(remoteMessage)
        } else {
            val supportError = PushSupportException("cannot be coordinate for this bundle: ${remoteMessage.data.toString()}")
            ErrorReporter.log(supportError)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        AppsFlyerTracker.registerUninstallToken(applicationContext, newToken)
        if (featureToggle.isEnabled()) {
            firebaseTokenManager.setToken(newToken)
        }
    }

    /**
     * Only the key's presence counts; a null data map or a missing key means a normal message.
     */
    private fun isUninstallTrackingMessage(remoteMessageData: Map<String, String>?) =
        remoteMessageData?.get(AF_UNINSTALL_MESSAGE_TAG) != null

    companion object {
        private const val AF_UNINSTALL_MESSAGE_TAG = "af-uinstall-tracking"
    }

    private class PushSupportException(message: String) : Throwable("Push support exception. Error: \"$message\"")
}

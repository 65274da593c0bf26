/*
 * Routes an incoming Intent through three steps in a fixed order. A main-launch action cancels all
 * notifications, and any data URI is passed to the link processor. Push payloads are then
 * flattened into string maps and submitted as link parameters.
 */
package app.intent

import android.content.Intent
import android.os.Build
import app.deeplink.SchemeLinkProcessor
import app.notifications.PushNotifier
import app.notifications.RemoteData

internal class PushIntentHandler(
    private val linkObserver: SchemeLinkProcessor,
    private val pushNotificationManager: PushNotifier
) : IntentHandler {

    override suspend fun handleIntent(intent: Intent) {
        handleMainLaunch(intent)
        handleDeepLink(intent)

        handlePushIntent(intent)
    }

    private fun handlePushIntent(intent: Intent) {
        // Two payload shapes are accepted: an extra tagged sender=push that carries a serializable
        // RemoteData, or raw extras that are recognised by a google.message_id key.
        if (intent.getStringExtra("sender") == "push") {
            // API 33 added the typed overload. Older releases use the deprecated call with a safe
            // cast, which yields null on a type mismatch.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("remote_data", RemoteData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("remote_data") as? RemoteData
            }
            data?.data?.mapKeys { it.key.toString() }
                ?.mapValues { it.value.toString() }
                ?.let { linkObserver.submitLinkParams(it) }
        } else {
            val extras = intent.extras
            if (extras == null || !extras.containsKey("google.message_id")) {
                return
            }

            // Each extra is read as a String with an empty default, so non-string extras become
            // empty strings.
            intent.extras?.keySet()?.map { key -> key to extras.getString(key, "") }
                ?.toMap()
                ?.let {
                    linkObserver.submitLinkParams(it)
                }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        intent.data?.toString()?.let {
            linkObserver.handleLink(it)
        }
    }

    private fun handleMainLaunch(intent: Intent) {
        if (intent.action == Intent.ACTION_MAIN) {
            pushNotificationManager.cancelAll()
        }
    }

    companion object
}

/*
 * Builds the proactive messaging pieces: an API from a supplied Retrofit instance, a messaging SDK
 * client with plain-text JWT authentication, and a wall-clock time source.
 */
package proactive.messaging

import android.content.Context
import api.ProactiveMessagingApi
import messaging.Messaging
import messaging.SdkClient
import messaging.auth.PlainTextJwtAuthenticationFactory
import messaging.notification.config.MessagingSettings
import retrofit2.Retrofit
import serialization.JsonSerializer

class ProactiveMessagingModule {

    fun createApi(retrofit: Retrofit): ProactiveMessagingApi =
        retrofit.create(ProactiveMessagingApi::class.java)

    /**
     * The client uses a fixed internal identifier and takes its configuration from the given
     * settings.
     */
    fun createMessagingSdk(context: Context, messagingSettings: MessagingSettings): SdkClient =
        Messaging.create(
            "zendesk.android.internal.proactivemessaging",
            context,
            PlainTextJwtAuthenticationFactory(JsonSerializer()),
            messagingSettings.config,
        )

    /**
     * Each call of the returned function reads the clock again and gives milliseconds since the
     * Unix epoch.
     */
    fun getClockProvider(): () -> Long = { System.currentTimeMillis() }

    companion object
}

package config

import lorraRel.IdentityConfig
import lorraRel.Integration
import lorraRel.NetworkConfig

/**
 * What the messaging client needs to connect: who the app is ([identityConfig]), the device's
 * push token, where the messaging settings are read from, the integration's server and queue
 * ([integration]) and how requests are retried ([connection]).
 */
data class ConversationKitConfig(
    val identityConfig: IdentityConfig,
    val pushToken: String?,
    val settingsBaseUrl: String,
    val integration: Integration,
    val connection: NetworkConfig,
)

/** The name the chat client takes the same config under. */
typealias ChatConfig = ConversationKitConfig

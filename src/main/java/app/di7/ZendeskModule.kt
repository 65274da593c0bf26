package app.di7

import chat.repository.ChatRepository
import messaging.notification.config.MessagingSettings
import zendesk.core.android.internal.app.FeatureFlagManager
import messagingkit.Messaging

/**
 * Holds the four dependencies that ZendeskComponent.Builder.setModule accepts.
 */
class ZendeskModule(
    val conversationKit: ChatRepository,
    val messaging: Messaging,
    val featureFlagManager: FeatureFlagManager,
    val settings: MessagingSettings
)

/** The name the messaging start-up builds this module under. */
typealias MessagingModule = ZendeskModule

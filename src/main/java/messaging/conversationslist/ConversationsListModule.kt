/*
 * Sets up local storage for the conversation list screen. createStorageType wraps the serializer
 * as local storage, and its result is meant to be passed to createConversationsListScreen.
 */
package messaging.conversationslist

import android.content.Context
import messaging.notification.config.MessagingSettings
import ajOuW3UT0vskee26kniEq5deoQ.ConversationsListLocalStorageSerializer
import storage.Storage
import storage.StorageFactory
import storage.StorageType

internal class ConversationsListModule {
    fun createStorageType(conversationsListLocalStorageSerializer: ConversationsListLocalStorageSerializer):
        StorageType {
        return StorageType.Local(
            conversationsListLocalStorageSerializer,
        )
    }

    fun createConversationsListScreen(
        context: Context,
        storageType: StorageType,
        messagingSettings: MessagingSettings
    ): Storage {
        // The storage uses a fixed namespace and the key from the messaging settings, so different
        // settings keys keep separate stores.
        return StorageFactory.create(
            "zendesk.messaging.android.internal.conversationslistscreen",
            context,
            storageType,
            messagingSettings.storageKey
        )
    }
}

/*
 * Builds messaging storage. createStorage hands StorageFactory a fixed persistence id, the
 * context, a storage type and an optional identifier. getStorageKey supplies that identifier from
 * the settings, and createStorageSerializer wraps a serializer in StorageType.Messaging to form
 * the type argument.
 */
package messaging.android.internal

import storage.Storage
import storage.StorageFactory
import storage.StorageType
import android.content.Context
import messaging.notification.config.MessagingSettings
import storage.MessagingStorageSerializer

internal class MessagingStorageModule {

    fun createStorage(
        context: Context,
        storageType: StorageType,
        identifier: String?
    ): Storage {
        return StorageFactory.create(
            MESSAGING_PERSISTENCE_ID,
            context,
            storageType,
            identifier
        )
    }

    /**
     * A null key is passed to createStorage unchanged.
     */
    fun getStorageKey(messagingSettings: MessagingSettings): String? = messagingSettings.storageKey

    fun createStorageSerializer(
        messagingStorageSerializer: MessagingStorageSerializer,
    ): StorageType = StorageType.Messaging(messagingStorageSerializer)

    internal companion object {
        const val MESSAGING_PERSISTENCE_ID = "zendesk.messaging.android"
    }
}

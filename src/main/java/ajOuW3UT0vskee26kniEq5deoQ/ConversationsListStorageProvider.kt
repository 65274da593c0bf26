/*
 * Assembles conversations-list storage: a StorageFactory store under a fixed namespace, serialized
 * with the given Json and wrapped so its operations run on the supplied dispatcher, which is IO by
 * default.
 */
package ajOuW3UT0vskee26kniEq5deoQ

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import storage.StorageFactory
import storage.StorageType

internal class ConversationsListStorageProvider(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val integrationId: String?,
    private val json: Json
) {
    /**
     * Each call builds a fresh wrapper, and the nullable integration id is passed to the factory
     * unchanged.
     */
    fun createStorage(): ConversationsStorage = ConversationsListStorage(
        dispatcher,
        StorageFactory.create(
            STORAGE_NAMESPACE,
            context,
            StorageType.Serialized(
                ConversationsListLocalStorageSerializer(json)
            ),
            integrationId
        )
    )

    private companion object {
        private const val STORAGE_NAMESPACE = "zendesk.messaging.android.internal.conversationslistscreen"
    }
}

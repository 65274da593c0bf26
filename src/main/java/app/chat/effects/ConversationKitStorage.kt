/*
 * Reads and writes the kit's values as strings in Storage under fixed keys, switching each call
 * onto the IO dispatcher so callers can suspend from any thread. The visit type is stored by its
 * enum name and mapped back when read.
 */
package app.chat.effects

import chat.model.VisitType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.Storage

/**
 * The messaging kit's own values kept on the device: its id and token, the visit type, the linked
 * integration and the push token.
 */
class ConversationKitStorage(
    private val storage: Storage,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getConversationKitId(): String? = read(KIT_ID)

    suspend fun getConversationKitToken(): String? = read(KIT_TOKEN)

    /**
     * A stored name that matches no VisitType entry reads as null, just like a missing value.
     */
    suspend fun getVisitType(): VisitType? = read(VISIT_TYPE)?.let { name ->
        VisitType.entries.firstOrNull { it.name == name }
    }

    suspend fun setVisitType(visitType: VisitType) = write(VISIT_TYPE, visitType.name)

    suspend fun setIntegrationId(integrationId: String) = write(INTEGRATION_ID, integrationId)

    suspend fun setPushToken(pushToken: String) = write(PUSH_TOKEN, pushToken)

    private suspend fun read(key: String): String? = withContext(ioDispatcher) {
        storage.get(key, String::class.java)
    }

    private suspend fun write(key: String, value: String) = withContext(ioDispatcher) {
        storage.set(key, value, String::class.java)
    }

    /**
     * These are the keys each value sits under in the shared storage. Renaming one leaves any
     * value written under the old key unread.
     */
    private companion object {
        const val KIT_ID = "CONVERSATION_KIT_ID"
        const val KIT_TOKEN = "CONVERSATION_KIT_TOKEN"
        const val VISIT_TYPE = "VISIT_TYPE"
        const val INTEGRATION_ID = "INTEGRATION_ID"
        const val PUSH_TOKEN = "PUSH_TOKEN"
    }
}

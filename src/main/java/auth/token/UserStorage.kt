/*
 * Keeps conversations in a key-value Storage keyed by conversation id, running every read and
 * write on the given IO dispatcher.
 */
package auth.token

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lorraRel.Conversation
import storage.Storage

/**
 * The conversations kept on the device, one a conversation id.
 */
class UserStorage(
    private val storage: Storage,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getConversation(conversationId: String): Conversation? = withContext(ioDispatcher) {
        storage.get(conversationId, Conversation::class.java)
    }

    suspend fun saveConversation(conversation: Conversation) = withContext(ioDispatcher) {
        // Stored under the conversation's own id, the key getConversation takes.
        storage.set(conversation.id, conversation, Conversation::class.java)
    }

    suspend fun deleteConversation(conversationId: String) = withContext(ioDispatcher) {
        // Deletion writes null under the id instead of calling a separate remove.
        storage.set(conversationId, null, Conversation::class.java)
    }

    suspend fun clear() = withContext(ioDispatcher) {
        // Clears everything in the storage, not just one conversation.
        storage.clear()
    }
}

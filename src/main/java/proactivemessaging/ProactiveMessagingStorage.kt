/*
 * Reads, writes and removes proactive messages in a Storage keyed by the message id written as a
 * decimal string, so saving and reading use the same key; each call runs on the given dispatcher
 * through withContext, and clear empties the whole Storage.
 */
package proactivemessaging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lorraRel.ProactiveMessage
import storage.Storage

/**
 * The proactive messages shown to the user, kept on the device by their id.
 */
class ProactiveMessagingStorage(
    private val storage: Storage,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getProactiveMessage(proactiveMessageId: Int): ProactiveMessage? = withContext(ioDispatcher) {
        storage.get(proactiveMessageId.toString(), ProactiveMessage::class.java)
    }

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) = withContext(ioDispatcher) {
        storage.set(proactiveMessage.id.toString(), proactiveMessage, ProactiveMessage::class.java)
    }

    suspend fun deleteProactiveMessage(proactiveMessageId: Int) = withContext(ioDispatcher) {
        // Deleting stores null under the same key that save uses.
        storage.set(proactiveMessageId.toString(), null, ProactiveMessage::class.java)
    }

    suspend fun clear() = withContext(ioDispatcher) {
        storage.clear()
    }
}

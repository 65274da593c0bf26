package messaging.persistence

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import storage.Storage

/**
 * What the conversation screen keeps of a conversation between visits: the text being typed and the values of
 * forms not yet sent, one record a conversation.
 */
internal class MessagingStorage(
    private val storage: Storage,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private val mutex = Mutex()

    /** The record of the conversation, or an empty one when nothing is kept. */
    suspend fun getUIPersistence(conversationId: String): MessagingUIPersistence = withContext(ioDispatcher) {
        storage.get(conversationId, MessagingUIPersistence::class.java) ?: MessagingUIPersistence(conversationId)
    }

    suspend fun saveUIPersistence(persistence: MessagingUIPersistence) = withContext(ioDispatcher) {
        storage.set(persistence.conversationId, persistence, MessagingUIPersistence::class.java)
    }

    /** Reads, changes and saves the record in one step, so two changes do not overwrite each other. */
    suspend fun updateUIPersistence(conversationId: String, update: (MessagingUIPersistence) -> MessagingUIPersistence) {
        mutex.withLock {
            saveUIPersistence(update(getUIPersistence(conversationId)))
        }
    }
}

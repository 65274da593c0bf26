package elsaVex

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The conversation fields and tags set for the next conversation, kept for the session. A store
 * replaces what was there; nothing stored reads as null.
 */
internal class ElleLorUseCase {

    private val mutex = Mutex()
    private var fields: Map<String, Any?>? = null
    private var tags: List<String>? = null

    suspend fun storeFields(fields: Map<String, Any?>) = mutex.withLock { this.fields = fields.toMap() }

    suspend fun storeTags(tags: List<String>) = mutex.withLock { this.tags = tags.toList() }

    suspend fun fetchFields(): Map<String, Any?>? = mutex.withLock { fields }

    suspend fun fetchTags(): List<String>? = mutex.withLock { tags }
}

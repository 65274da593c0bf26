/*
 * Clears the backing storage, switching to the injected dispatcher so the call doesn't run in the
 * caller's context.
 */
package ajOuW3UT0vskee26kniEq5deoQ

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import storage.Storage

internal class ConversationsListStorage(
    private val ioDispatcher: CoroutineDispatcher,
    private val storage: Storage,
) : ConversationsStorage {

    override suspend fun clear() {
        withContext(ioDispatcher) {
            storage.clear()
        }
    }
}

/*
 * Reads, writes and wipes the stored user on the injected IO dispatcher, so callers may suspend
 * from the main thread.
 */
package app.action.processor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lorraRel.User
import storage.Storage

/**
 * The signed-in messaging user kept on the device.
 */
class AppStorage(
    private val storage: Storage,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Reads only the entry under USER_KEY.
     */
    suspend fun getUser(): User? = withContext(ioDispatcher) {
        storage.get(USER_KEY, User::class.java)
    }

    suspend fun setUser(user: User) = withContext(ioDispatcher) {
        storage.set(USER_KEY, user, User::class.java)
    }

    suspend fun clear() = withContext(ioDispatcher) {
        // This clears the whole storage, not just the USER_KEY entry.
        storage.clear()
    }

    private companion object {
        const val USER_KEY = "USER"
    }
}

package app.cache

/**
 * Something holding user data that is cleared when the session ends (logout or a rejected token).
 */
interface Resettable {
    suspend fun reset()
}

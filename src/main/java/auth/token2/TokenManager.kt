/*
 * Passes token checks, reads and saves to a TokenStore; hasToken and getToken read only its
 * in-memory cached value.
 */
package auth.token2

class TokenManager(
    private val keyStoreTokenStorage: TokenStore,
) {
    fun hasToken(): Boolean = getToken() != null

    fun getToken(): String? = keyStoreTokenStorage.getCachedToken()

    fun saveToken(token: String) {
        keyStoreTokenStorage.storeToken(token)
    }

    suspend fun clearToken() {
        keyStoreTokenStorage.refreshToken()
    }
}

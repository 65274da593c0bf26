/*
 * Holds an auth token in memory and keeps a cipher-encrypted copy in AuthPreferences. storeToken
 * fills the cache and writes the encrypted form. refreshToken rebuilds the cache by decrypting the
 * stored value on the IO dispatcher. reset empties the cache and the preference, then resets the
 * cipher. The cache starts as null, so reads see no token until storeToken or refreshToken has
 * run.
 */
package auth.token2

import app.auth.popup.AuthPreferences
import app.money.KeystoreCipher
import app.cache.CacheResetErrors
import app.cache.Resettable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reporting.ErrorReporter

class TokenStore(
    private val authPrefs: AuthPreferences,
) : Resettable {
    private var cachedToken: String? = null

    /**
     * The cipher is built on first use, not when the store is constructed.
     */
    private val cipher: KeystoreCipher by lazy { createCipher() }

    private fun createCipher(): KeystoreCipher = KeystoreCipher(KEY_ALIAS)

    private fun decryptToken(encryptedToken: String): String? {
        try {
            // Drop NUL characters left in the decrypted text
            val decrypted =
                cipher
                    .decrypt(encryptedToken)
                    .replace("\u0000", "")
            // Text that is empty after NUL removal counts as no token, the same as a keystore
            // failure.
            return if (decrypted.isNotEmpty()) decrypted else null
        } catch (_: KeystoreCipher.KeystoreException) {
            return null
        }
    }

    fun storeToken(token: String) {
        try {
            // The cache is set before encryption, so it still holds the token if encryption throws
            // and nothing is persisted.
            cachedToken = token
            val encrypted = cipher.encrypt(token)!!
            if (encrypted.isNotEmpty()) {
                authPrefs.token = encrypted
            }
        } catch (_: KeystoreCipher.KeystoreException) {
        }
    }

    fun getCachedToken(): String? = cachedToken

    /**
     * Cancellation is rethrown; any other failure is reported and does not propagate.
     */
    override suspend fun reset() {
        try {
            cachedToken = null
            authPrefs.token = null
            cipher.reset()
        } catch (e: CancellationException) {
            // Let cancellation propagate
            throw e
        } catch (error: Throwable) {
            ErrorReporter.report(
                CacheResetErrors.ResetFailure(
                    message = "${this@TokenStore::class.simpleName}: reset failed",
                    cause = error,
                ),
            )
        }
    }

    suspend fun refreshToken() {
        val encryptedToken = authPrefs.token
        if (encryptedToken == null) {
            cachedToken = null
            return
        }
        val decrypted =
            withContext(Dispatchers.IO) {
                decryptToken(encryptedToken)
            }
        // A value that cannot be decrypted is removed from preferences, so later refreshes return
        // early at the null check above.
        if (decrypted == null) {
            authPrefs.token = null
            ErrorReporter.report(TokenDecryptionException("Token decryption failed."))
        }
        cachedToken = decrypted
    }

    private class TokenDecryptionException(
        message: String,
    ) : Throwable(message)

    companion object {
        private const val KEY_ALIAS = "thrift-box"
    }
}

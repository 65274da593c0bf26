/*
 * Declares suspending loaders for a user's verification documents and status, both with nullable
 * results.
 */
package verification

import com.mimenex.trading.data.types.VerifiableDocument
import com.mimenex.trading.data.types.VerificationStatus

interface UserVerificationDataLoader {

    /**
     * Implementations that do not override this report false.
     */
    fun isLegacyMode(): Boolean = false

    suspend fun fetchDocuments(): List<VerifiableDocument>?

    suspend fun fetchVerificationStatus(): VerificationStatus?
}

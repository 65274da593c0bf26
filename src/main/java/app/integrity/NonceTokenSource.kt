/*
 * Contract for anything that exchanges a nonce for an AttestationResponse.
 */
package app.integrity

interface NonceTokenSource {
    suspend fun requestToken(nonce: String): AttestationResponse
}

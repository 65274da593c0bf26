/*
 * Holds the single token string produced by an attestation request.
 */
package app.integrity

data class AttestationResponse(val token: String)

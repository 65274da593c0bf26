/*
 * Pairs a host name with mTLS socket credentials, which may be absent.
 */
package app.mtls

data class HostCredentials(
    val host: String,
    val mtlsSocketCredentials: MtlsSocketCredentials?
)

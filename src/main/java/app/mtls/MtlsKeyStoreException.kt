/*
 * Wraps key store failures for reporting, from a cause or a message.
 */
package app.mtls

internal class MtlsKeyStoreException : Throwable {
    constructor(cause: Throwable) : super(cause)
    constructor(message: String) : super(message)
}

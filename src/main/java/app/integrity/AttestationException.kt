/*
 * Carries attestation failures, wrapping either a cause or a message.
 */
package app.integrity

class AttestationException : Throwable {
    constructor(cause: Throwable) : super(cause)

    constructor(message: String) : super(message)
}

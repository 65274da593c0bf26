/*
 * Throwable for license failures, built from either a message or a cause.
 */
package license

class LicenseException : Throwable {

	constructor(message: String) : super(message)

	constructor(cause: Throwable) : super(cause)
}

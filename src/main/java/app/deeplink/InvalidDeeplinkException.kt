/*
 * Throwable whose message is the offending deeplink string.
 */
package app.deeplink

class InvalidDeeplinkException(deeplink: String) : Throwable(deeplink)

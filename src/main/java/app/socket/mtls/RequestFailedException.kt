/*
 * Wraps a failed request's cause with its URL and an optional status code.
 */
package app.socket.mtls

import okhttp3.HttpUrl

class RequestFailedException(cause: Throwable, val requestUrl: HttpUrl, val code: Int?) :
    Throwable(cause)

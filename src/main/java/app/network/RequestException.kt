/*
 * Wraps an underlying throwable as its cause, optionally recording the request URL.
 */
package app.network

import okhttp3.HttpUrl

class RequestException(t: Throwable, val requestUrl: HttpUrl? = null) : Throwable(t)

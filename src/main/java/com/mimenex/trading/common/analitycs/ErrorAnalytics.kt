/*
 * Builds the parameter map that describes a startup failure for analytics. It records the boot
 * step, the exception class and message, and the request log held by the injected store. For three
 * known exception types it also fills in request details. The result is a mutable map, so callers
 * can add more keys after it is built.
 */
package com.mimenex.trading.common.analitycs

import app.socket.mtls.RequestFailedException
import network.ApiException
import app.network.RequestException
import app.startup.InitFailureType
import app.startup.LoggedException
import app.startup.RequestLogStore

class ErrorAnalytics(private val appLoadingLogger: RequestLogStore) {
    /**
     * Each key is present in the map; status, error code, path and host start as the literal text
     * "null" and are replaced only when the exception type carries them. A LoggedException is
     * reported by the class of its inner cause, or by its own class if it has none.
     */
    fun toAnalyticsParams(
        cause: Throwable,
        errorCode: InitFailureType
    ): MutableMap<String, String?> =
        mutableMapOf(
            "boot_step" to errorCode.name,
            "exception_class" to when (cause) {
                is LoggedException -> (cause.cause?.javaClass ?: cause.javaClass).simpleName
                else -> cause.javaClass.simpleName
            },
            "exception_message" to cause.message,
            "status_code" to "null",
            "error_code" to "null",
            "request_path" to "null",
            "api_host" to "null",
            "requests" to appLoadingLogger.getRequestLogs().toString()
        ).apply {
            // A `when` runs only the first branch that matches. On a RequestException the URL is
            // nullable, so path and host may end up as real nulls rather than the "null" text.
            when (cause) {
                is RequestException -> {
                    put(
                        "request_path",
                        cause.requestUrl?.encodedPath
                    )
                    put(
                        "api_host",
                        cause.requestUrl?.host
                    )
                }

                is ApiException -> {
                    put(
                        "status_code",
                        cause.code.toString()
                    )
                    // Only the first entry's code is kept; a null or empty error list stores null.
                    put(
                        "error_code",
                        cause.errors?.firstOrNull()?.errorCode
                    )
                    put(
                        "request_path",
                        cause.requestUrl.encodedPath
                    )
                    put(
                        "api_host",
                        cause.requestUrl.host
                    )
                }

                is RequestFailedException -> {
                    // Fills the same fields as the ApiException branch, but leaves error_code as
                    // "null".
                    put(
                        "status_code",
                        cause.code.toString()
                    )
                    put(
                        "request_path",
                        cause.requestUrl.encodedPath
                    )
                    put(
                        "api_host",
                        cause.requestUrl.host
                    )
                }
            }
        }

    companion object
}

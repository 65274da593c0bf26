/*
 * Implements JsonConverter over a Gson instance, reporting parse failures to a repository before
 * rethrowing them.
 */
package com.mimenex.trading.data.converters

import app.browser.tabs.DataConversionExceptionRepository
import com.google.gson.Gson

class GsonJsonConverter internal constructor(
    private val gson: Gson,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository
) : JsonConverter {

    private fun <T> convert(convertAction: () -> T): T = try {
        convertAction()
    } catch (tr: Exception) {
        dataConversionExceptionRepository.emitException(
            DataConversionExceptionRepository.DataConversionException(
                tr
            )
        )
        // Rethrows the original exception so callers still see the failure after it has been
        // reported.
        throw tr
    }

    override fun <T> fromJson(json: String, type: Class<T>): T = convert { gson.fromJson(json, type) }

    /**
     * Serialization does not go through convert, so toJson failures reach the caller unreported.
     */
    override fun <T> toJson(data: T): String = gson.toJson(data)
}

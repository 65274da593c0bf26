/*
 * Wraps a delegate request-body converter, turning anything it throws into a
 * DataConversionException that records the declared type.
 */
package com.mimenex.trading.data.converters

import app.browser.tabs.DataConversionExceptionRepository
import okhttp3.RequestBody
import retrofit2.Converter
import java.lang.reflect.Type

class RequestConverter<T>(private val converter: Converter<T, RequestBody>, private val type: Type) :
    Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody? {
        try {
            return converter.convert(value)
        } catch (e: Throwable) {
            // Catching Throwable also wraps Errors, so callers see one exception type.
            throw DataConversionExceptionRepository.DataConversionException(type, e)
        }
    }
}

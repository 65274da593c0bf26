/*
 * Wraps a delegate response-body converter, turning anything it throws into a
 * DataConversionException that records the declared type.
 */
package com.mimenex.trading.data.converters

import app.browser.tabs.DataConversionExceptionRepository
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class ResponseConverter<T>(private val converter: Converter<ResponseBody, T>, private val type: Type) :
    Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        try {
            return converter.convert(value)
        } catch (e: Throwable) {
            // Catching Throwable also wraps Errors, so callers see one exception type.
            throw DataConversionExceptionRepository.DataConversionException(type, e)
        }
    }
}

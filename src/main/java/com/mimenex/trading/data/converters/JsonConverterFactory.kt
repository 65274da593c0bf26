/*
 * Decorates another Retrofit converter factory, wrapping each converter it supplies so failures
 * are rethrown as DataConversionException carrying the body type.
 */
package com.mimenex.trading.data.converters

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class JsonConverterFactory(private val converterFactory: Converter.Factory) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // A null from the delegate means it cannot handle this type; returning null lets Retrofit
        // try its next factory.
        val m = converterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            ?: return null
        return RequestConverter(m, type)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Same rule as for requests: wrap only a converter that the delegate actually supplies.
        val m = converterFactory.responseBodyConverter(type, annotations, retrofit)
            ?: return null
        return ResponseConverter(m, type)
    }
}

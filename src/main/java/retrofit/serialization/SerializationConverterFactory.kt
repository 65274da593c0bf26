/*
 * Retrofit factory that serves every request and response type with a serializer from the shared
 * SerialFormat. It wraps that serializer in the matching converter, and the request converter also
 * gets the configured media type.
 */
package retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.DeserializationStrategy
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
  private val contentType: MediaType,
  private val serializer: SerialFormat,
) : Converter.Factory() {

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<Annotation>,
    methodAnnotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<*, RequestBody>? {
    // The lookup yields a KSerializer<Any>, which serves as both kinds of strategy. Annotations
    // are ignored. This method never returns null, so an unsupported type ends in the lookup's
    // exception.
    @Suppress("UNCHECKED_CAST") val saver = serializer.serializerFor(type) as SerializationStrategy<Any>
    return RequestBodyConverter(contentType, saver, serializer)
  }

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    @Suppress("UNCHECKED_CAST") val loader = serializer.serializerFor(type) as DeserializationStrategy<Any>
    return ResponseBodyConverter(loader, serializer)
  }
}

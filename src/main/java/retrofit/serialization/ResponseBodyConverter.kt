/*
 * Retrofit response converter. It decodes an OkHttp response body into T through the shared
 * SerialFormat with the strategy chosen by the factory.
 */
package retrofit.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ResponseBodyConverter<T>(
  private val loader: DeserializationStrategy<T>,
  private val serializer: SerialFormat
) : Converter<ResponseBody, T> {

  override fun convert(value: ResponseBody): T {
    return serializer.decodeFromBody(loader, value)
  }
}

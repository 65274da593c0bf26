/*
 * Retrofit request converter. It encodes a call argument into an OkHttp body through the shared
 * SerialFormat, using the strategy and media type chosen by the factory.
 */
package retrofit.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
  private val contentType: MediaType,
  private val saver: SerializationStrategy<T>,
  private val serializer: SerialFormat
) : Converter<T, RequestBody> {

  override fun convert(value: T): RequestBody {
    return serializer.encodeToBody(contentType, saver, value)
  }
}

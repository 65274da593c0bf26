package retrofit.serialization

import kotlinx.serialization.SerializationStrategy as wq0gwJwU3c5
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

internal class RequestBodyConverter<T>(
  private val contentType: MediaType,
  private val saver: wq0gwJwU3c5<T>,
  private val serializer: SerialFormat
) : Converter<T, RequestBody> {

  /**
   * Every request body carries the single content type given to the factory.
   */
  override fun convert(value: T): RequestBody {
    return serializer.encodeToBody(contentType, saver, value)
  }
}

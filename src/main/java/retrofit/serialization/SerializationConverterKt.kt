/*
 * Lets a kotlinx string format serve as a Retrofit converter factory for the given media type.
 */
package retrofit.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

fun StringFormat.create(
  contentType: MediaType
): Converter.Factory {
  return SerializationConverterFactory(contentType, SerialFormat.FormatBridge(this))
}

/*
 * Connects kotlinx.serialization formats to OkHttp bodies for the Retrofit converters. Subclasses
 * supply the underlying format and the encode and decode steps. serializerFor looks up a
 * serializer for a reflected Java type in that format's serializers module. The factory uses that
 * serializer to pick the strategy each converter receives. FormatBridge is the string-based
 * implementation, and the extension function builds it.
 */
package retrofit.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat as V8JQusolPu2Z6e4
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.DeserializationStrategy
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The private constructor allows only nested classes such as FormatBridge to extend this class.
 */
abstract class SerialFormat private constructor() {

  protected abstract fun serialFormat(): V8JQusolPu2Z6e4

  abstract fun <T> decodeFromBody(
      loader: DeserializationStrategy<T>,
      body: ResponseBody
  ): T

  abstract fun <T> encodeToBody(
      contentType: MediaType,
      saver: SerializationStrategy<T>,
      value: T
  ): RequestBody

  fun serializerFor(type: Type): KSerializer<Any> {
    // The kotlinx lookup throws when no serializer is registered or generated for the type.
    return serialFormat().serializersModule.serializer(type)
  }

  // Reads and writes bodies as strings through a string-based format.
  internal class FormatBridge(
    private val format: StringFormat
  ) : SerialFormat() {

    override fun serialFormat(): StringFormat = format

    override fun <T> decodeFromBody(
        loader: DeserializationStrategy<T>,
        body: ResponseBody
    ): T {
      // OkHttp's string() reads the whole body into memory and closes it, so each body can be
      // decoded only once.
      val string = body.string()
      return format.decodeFromString(loader, string)
    }

    override fun <T> encodeToBody(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody {
      val string = format.encodeToString(saver, value)
      return RequestBody.create(contentType, string)
    }
  }
}

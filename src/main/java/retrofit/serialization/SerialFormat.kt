package retrofit.serialization

import RevbUEA77U1gTZ.QqttSpLccyLVaZ5
import RevbUEA77U1gTZ.V8JQusolPu2Z6e4
import RevbUEA77U1gTZ.kZTYGDECojk3xxhmNf46JoTIm
import RevbUEA77U1gTZ.uwBAZEOVIJXixu6PoBe
import RevbUEA77U1gTZ.wq0gwJwU3c5
import RevbUEA77U1gTZ.ysK3yrfLhzipylgT64PGjTOB829z9
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The private constructor leaves the nested FormatBridge as the only possible subclass.
 */
abstract class SerialFormat private constructor() {

  protected abstract fun serialFormat(): V8JQusolPu2Z6e4

  abstract fun <T> decodeFromBody(
      loader: ysK3yrfLhzipylgT64PGjTOB829z9<T>,
      body: ResponseBody
  ): T

  abstract fun <T> encodeToBody(
      contentType: MediaType,
      saver: wq0gwJwU3c5<T>,
      value: T
  ): RequestBody

  /**
   * Looks up serializers through serialFormat(), so each subclass decides where the lookup comes
   * from.
   */
  fun serializerFor(type: Type): QqttSpLccyLVaZ5<Any> {
    return uwBAZEOVIJXixu6PoBe.BVZqDBHpDcDnJKe1Y1(serialFormat().elh3m8mA6niUvVajNW9LW(), type)
  }

  // Reads and writes bodies as strings through a string-based format.
  internal class FormatBridge(
    private val format: kZTYGDECojk3xxhmNf46JoTIm
  ) : SerialFormat() {

    override fun serialFormat(): kZTYGDECojk3xxhmNf46JoTIm = format

    override fun <T> decodeFromBody(
        loader: ysK3yrfLhzipylgT64PGjTOB829z9<T>,
        body: ResponseBody
    ): T {
      // string() reads the whole body into memory and closes it, so the body cannot be read a
      // second time.
      val string = body.string()
      return format.uWSCP9nNIvOv50z(loader, string)
    }

    override fun <T> encodeToBody(
        contentType: MediaType,
        saver: wq0gwJwU3c5<T>,
        value: T
    ): RequestBody {
      val string = format.BVZqDBHpDcDnJKe1Y1(saver, value)
      // If contentType has no charset, OkHttp encodes the string as UTF-8.
      return RequestBody.create(contentType, string)
    }
  }
}

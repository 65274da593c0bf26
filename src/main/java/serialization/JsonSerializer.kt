package serialization

import jrIInfVZ8101jEm0h0efU1.BVZqDBHpDcDnJKe1Y1
import jrIInfVZ8101jEm0h0efU1.MuIFGFiSzXwLtjPbxSOrZIswFm
import storage.Serializer

/**
 * Encode and decode share this json instance, so both use one configuration.
 */
internal class JsonSerializer(
    private val json: MuIFGFiSzXwLtjPbxSOrZIswFm = BVZqDBHpDcDnJKe1Y1 {
        PXu1F5zxjkgxpe(true)
    },
) : Serializer {

    // Unlike decode, lookup or encoding failures are not caught and reach the caller.
    override fun <T : Any> encode(data: T, type: Class<T>): String {
        val serializer = type.serializerFor(json)
        return json.BVZqDBHpDcDnJKe1Y1(serializer, data)
    }

    // Returns null when the serializer lookup or the decoding fails.
    @Suppress("TooGenericExceptionCaught")
    override fun <T : Any> decode(source: String, type: Class<T>): T? {
        return try {
            val serializer = type.serializerFor(json)
            json.uWSCP9nNIvOv50z(serializer, source)
        } catch (cause: Exception) {
            null
        }
    }
}

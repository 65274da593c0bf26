/*
 * Converts objects to and from JSON strings by looking up each class's serializer in the json
 * instance's serializers module before encoding or decoding.
 */
package serialization

import kotlinx.serialization.json.Json
import storage.Serializer

internal class JsonSerializer(
    private val json: Json = Json {
        /**
         * Lets decoding skip JSON keys that the target class does not declare, instead of failing
         * on them.
         */
        ignoreUnknownKeys = true
    },
) : Serializer {

    override fun <T : Any> encode(data: T, type: Class<T>): String {
        // Unlike decode, a failed serializer lookup or encoding here is not caught and reaches the
        // caller.
        val serializer = type.serializerFor(json)
        return json.encodeToString(serializer, data)
    }

    // Returns null when the serializer lookup or the decoding fails.
    @Suppress("TooGenericExceptionCaught")
    override fun <T : Any> decode(source: String, type: Class<T>): T? {
        return try {
            val serializer = type.serializerFor(json)
            json.decodeFromString(serializer, source)
        } catch (cause: Exception) {
            null
        }
    }
}

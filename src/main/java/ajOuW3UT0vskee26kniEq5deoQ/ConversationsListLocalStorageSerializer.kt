/*
 * Converts values to and from JSON strings for the storage layer. Each type's serializer is looked
 * up at runtime from the serializers module of the given Json instance. Decoding failures become
 * null instead of exceptions.
 */
package ajOuW3UT0vskee26kniEq5deoQ

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import storage.Serializer

/**
 * Serializes the data persisted by the [ConversationsStorage] with [Json].
 */
internal class ConversationsListLocalStorageSerializer(
    private val json: Json,
) : Serializer {

    private fun <T> Class<T>.serializerFor(json: Json): KSerializer<T> {
        return json.serializersModule.serializer(this) as KSerializer<T>
    }

    override fun <T> serialize(data: T, type: Class<T>): String =
        json.encodeToString(
            type.serializerFor(json),
            data
        )

    override fun <T> deserialize(source: String, type: Class<T>): T? =
        try {
            json.decodeFromString(
                type.serializerFor(json),
                source
            )
        } catch (e: Exception) {
            // Any decoding exception, such as malformed or mismatched JSON, reaches callers only
            // as null.
            null
        }
}

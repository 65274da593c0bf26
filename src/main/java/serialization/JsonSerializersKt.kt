package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Looks up the serializer for this class in the serializers module of the given [json] instance.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Class<T>.serializerFor(json: Json): KSerializer<T> {
    // The cast is unchecked; a serializer that does not match T fails only when used.
    return json.serializersModule.serializer(
        this,
    ) as KSerializer<T>
}

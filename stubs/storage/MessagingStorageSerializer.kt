// Stand-in for the Zendesk SDK's messaging storage serializer (not served here): kotlinx JSON, null on a failed read.
package storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class MessagingStorageSerializer(private val json: Json) : Serializer {

    @Suppress("UNCHECKED_CAST")
    private fun <T> Class<T>.serializerFor(): KSerializer<T> = json.serializersModule.serializer(this) as KSerializer<T>

    override fun <T> serialize(data: T, type: Class<T>): String = json.encodeToString(type.serializerFor(), data)

    override fun <T> deserialize(source: String, type: Class<T>): T? =
        try {
            json.decodeFromString(type.serializerFor(), source)
        } catch (e: Exception) {
            null
        }
}

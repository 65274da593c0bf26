// Stand-in for the Zendesk SDK's storage (not served here): a key-value store in SharedPreferences, one a namespace.
// Only the members the project's callers use.
package storage

import android.content.Context
import android.content.SharedPreferences

/** Turns stored values to text and back; an implementer overrides one of the two pairs. */
interface Serializer {
    @Suppress("UNCHECKED_CAST")
    fun <T> serialize(data: T, type: Class<T>): String = encode(data as Any, type as Class<Any>)

    @Suppress("UNCHECKED_CAST")
    fun <T> deserialize(source: String, type: Class<T>): T? = decode(source, type as Class<Any>) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> encode(data: T, type: Class<T>): String = serialize(data, type)

    fun <T : Any> decode(source: String, type: Class<T>): T? = deserialize(source, type)
}

/** How a storage turns its values into text. */
sealed class StorageType(val serializer: Serializer) {
    class Serialized(serializer: Serializer) : StorageType(serializer)
    class Local(serializer: Serializer) : StorageType(serializer)
    class Messaging(serializer: Serializer) : StorageType(serializer)

    /** Plain text values only. */
    object Disk : StorageType(object : Serializer {
        override fun <T> serialize(data: T, type: Class<T>): String = data.toString()

        @Suppress("UNCHECKED_CAST")
        override fun <T> deserialize(source: String, type: Class<T>): T? =
            if (type == String::class.java) source as T else null
    })
}

/** Values kept under one namespace. */
class Storage(private val preferences: SharedPreferences, private val serializer: Serializer) {
    fun <T : Any> set(key: String, value: T?, type: Class<T>) {
        preferences.edit().apply {
            if (value == null) remove(key) else putString(key, serializer.encode(value, type))
        }.apply()
    }

    fun <T : Any> get(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { serializer.decode(it, type) }

    fun clear() {
        preferences.edit().clear().apply()
    }
}

object StorageFactory {
    /** The storage of [namespace], one a [identifier] when one is given. */
    fun create(namespace: String, context: Context, storageType: StorageType, identifier: String? = null): Storage {
        val name = if (identifier.isNullOrEmpty()) namespace else "$namespace.$identifier"
        return Storage(context.getSharedPreferences(name, Context.MODE_PRIVATE), storageType.serializer)
    }
}

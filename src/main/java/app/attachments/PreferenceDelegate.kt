package app.attachments

import options.ActionOptions
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.json.Json
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Private constructor: only nested subclasses such as ActionOptionsPreference can extend this
 * delegate.
 */
abstract class PreferenceDelegate<T> private constructor(
    protected val key: String
) : ReadWriteProperty<SavedStateHandle, T> {

    class ActionOptionsPreference(
        key: String,
        private val defaultValue: ActionOptions
    ) : PreferenceDelegate<ActionOptions>(key) {

        override fun getValue(thisRef: SavedStateHandle, property: KProperty<*>): ActionOptions {
            val defaultEncoded = Json.encodeToString(ActionOptions.serializer(), defaultValue)
            val storedValue = thisRef.getLiveData<String>(key).value
            val encodedString = storedValue ?: defaultEncoded
            // Stored JSON that fails to decode falls back to defaultValue instead of throwing.
            return try {
                Json.decodeFromString(ActionOptions.serializer(), encodedString)
            } catch (e: Exception) {
                defaultValue
            }
        }

        override fun setValue(thisRef: SavedStateHandle, property: KProperty<*>, value: ActionOptions) {
            val encoded = Json.encodeToString(ActionOptions.serializer(), value)
            // Saved as a JSON string so getValue can decode it later.
            thisRef.set(key, encoded)
        }
    }
}

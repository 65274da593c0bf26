/*
 * Delegates an ActionOptions property to an Intent string extra holding its JSON form, decoded on
 * each read and encoded on each write.
 */
package app.attachments

import android.content.Intent
import kotlinx.serialization.json.Json
import options.ActionOptions
import kotlin.reflect.KProperty

class SerializableExtraPreference(
    key: String,
    private val defaultValue: ActionOptions
) : ExtraPreference<ActionOptions>(key) {

    override fun getValue(thisRef: Intent, property: KProperty<*>): ActionOptions {
        val defaultJson = Json.encodeToString(ActionOptions.serializer(), defaultValue)
        // A missing extra decodes the default's JSON, so it comes back as a newly decoded object
        // rather than the defaultValue instance.
        val json = thisRef.getStringExtra(key) ?: defaultJson
        // Undecodable extras fall back to the default value
        return try {
            Json.decodeFromString(ActionOptions.serializer(), json)
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: ActionOptions) {
        val json = Json.encodeToString(ActionOptions.serializer(), value)
        thisRef.putExtra(key, json)
    }
}

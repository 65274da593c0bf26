/*
 * Stores any value under one key as a JSON string written by Gson, and decodes it with the given
 * reflected type so that generic types keep their type arguments.
 */
package app.prefs2

import app.prefs.PreferencesStore
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GsonPreference<T : Any>(
    private val gson: Gson,
    private val key: String,
    private val defaultValue: T,
    private val type: Type
) : ReadWriteProperty<PreferencesStore, T> {

    override fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: T) {
        with(thisRef.preferences.edit()) {
            putString(key, gson.toJson(value))
            apply()
        }
    }

    override fun getValue(thisRef: PreferencesStore, property: KProperty<*>): T {
        return thisRef.preferences.run {
            val value = getString(key, null)
            // A missing key returns defaultValue without calling Gson, and because writes use
            // apply, the value is visible to reads at once.
            if (value != null) gson.fromJson<T>(value, type) else defaultValue
        }
    }

}

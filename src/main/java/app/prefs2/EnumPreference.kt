/*
 * Stores an enum under one key in the store's shared preferences as its constant name, read and
 * written through Kotlin property delegation.
 */
package app.prefs2

import app.prefs.PreferencesStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class EnumPreference<T : Enum<T>>(
    private val key: String,
    private val defaultValue: T,
    private val entries: Set<T>
) : ReadWriteProperty<PreferencesStore, T> {

    override fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: T) {
        with(thisRef.preferences.edit()) {
            putString(key, value.name)
            apply()
        }
    }

    override fun getValue(thisRef: PreferencesStore, property: KProperty<*>): T {
        return thisRef.preferences.run {
            val value = getStringOrDefault(key, defaultValue.name)
            // A stored name that matches no member of entries yields defaultValue rather than
            // throwing.
            entries.find { it.name == value } ?: defaultValue
        }
    }

}

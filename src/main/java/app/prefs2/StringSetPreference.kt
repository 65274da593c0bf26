/*
 * Stores a set of strings under one key through shared preferences' string-set support, exposed as
 * a delegated property.
 */
package app.prefs2

import app.prefs.PreferencesStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class StringSetPreference(
    private val key: String,
    private val defaultValue: Set<String>
) : ReadWriteProperty<PreferencesStore, Set<String>> {

    override fun setValue(thisRef: PreferencesStore, property: KProperty<*>, value: Set<String>) {
        with(thisRef.preferences.edit()) {
            putStringSet(key, value)
            apply()
        }
    }

    override fun getValue(thisRef: PreferencesStore, property: KProperty<*>): Set<String> {
        // defaultValue is returned both when the key is absent and if getStringSet yields null.
        return thisRef.preferences.getStringSet(key, defaultValue) ?: defaultValue
    }

}

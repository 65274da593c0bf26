/*
 * Lets a store declare a string-set property by delegation, with an empty set as the default.
 */
package app.prefs2

import app.prefs.PreferencesStore
import kotlin.properties.ReadWriteProperty

fun PreferencesStore.stringSetPreference(
    key: String,
    defaultValue: Set<String> = emptySet()
): ReadWriteProperty<PreferencesStore, Set<String>> {
    return StringSetPreference(key, defaultValue)
}

/*
 * Reads a preferences value, returning defaultValue when the key is absent.
 */
package app.extensions

import androidx.datastore.preferences.core.Preferences

fun <T> Preferences.getOrDefault(key: Preferences.Key<T>, defaultValue: T): T {
    return get(key) ?: defaultValue
}

package app.extensions

import androidx.datastore.preferences.core.Preferences as Bundle2

/**
 * A key mapped to null also falls back to defaultValue.
 */
fun <T> Bundle2.getOrDefault(key: Bundle2.Key<T>, defaultValue: T): T {
    return get(key) ?: defaultValue
}

package app.extensions

import app.preferences.Bundle2

/**
 * A key mapped to null also falls back to defaultValue.
 */
fun <T> Bundle2.getOrDefault(key: Bundle2.BundleKey<T>, defaultValue: T): T {
    return get(key) ?: defaultValue
}

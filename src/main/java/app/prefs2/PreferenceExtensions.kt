/*
 * Reads a string as non-null, falling back to defaultValue whenever getString yields null.
 */
package app.prefs2

import android.content.SharedPreferences

fun SharedPreferences.getStringOrDefault(key: String, defaultValue: String): String {
    return getString(key, defaultValue) ?: defaultValue
}

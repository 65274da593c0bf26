/*
 * Gives each store subclass a SharedPreferences file opened by name, a default migration that does
 * nothing, a synchronous clear, and a delegate that keeps a map as JSON text. Subclasses override
 * createMigration to supply real steps.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.mimenex.trading.MainApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base for a named [SharedPreferences] file that can be migrated and cleared.
 */
abstract class PreferencesStore(
    private val sharedPreferencesName: String,
) {
    /**
     * Opened at construction, so the application context must already be available when any store
     * is created.
     */
    val preferences: SharedPreferences =
        MainApplication.appContext().getSharedPreferences(sharedPreferencesName, 0)

    open fun createMigration(): Migration =
        object : Migration {
            override fun migrate(
                prefs: PreferencesStore,
                oldVersion: Int,
            ) {
            }

        }

    open fun clear() {
        // With commit = true, the file is cleared on disk before clear returns.
        preferences.edit(commit = true) { clear() }
    }

    /**
     * A map kept as JSON text under [key] in these preferences; empty while nothing is saved.
     */
    protected inline fun <reified K, reified V> jsonMapProperty(
        gson: Gson,
        key: String,
    ): ReadWriteProperty<Any?, Map<K, V>> = object : ReadWriteProperty<Any?, Map<K, V>> {
        // Built once per delegate; reified K and V give Gson the runtime key and value classes.
        private val type = TypeToken.getParameterized(Map::class.java, K::class.java, V::class.java).type

        override fun getValue(thisRef: Any?, property: KProperty<*>): Map<K, V> =
            preferences.getString(key, null)?.let { gson.fromJson<Map<K, V>>(it, type) } ?: emptyMap()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<K, V>) {
            // Uses the default apply, so this write finishes asynchronously, unlike clear.
            preferences.edit { putString(key, gson.toJson(value)) }
        }
    }

}

package app.metrics

import androidx.core.content.edit
import app.prefs.PreferencesStore
import app.storage2.KeyValueStore

class PreferencesWarmUpRegister :
    PreferencesStore(sharedPreferencesName = "preferences.profiler"), KeyValueStore {

    companion object {
    }

    override fun clear() {
        // do nothing
    }

    /**
     * Marks the given key as warmed up.
     */
    override fun remove(key: String) {
        // Semantics are inverted: remove stores true, so contains afterwards returns false for
        // this key.
        preferences.edit {
            putBoolean(key, true)
        }
    }

    /**
     * @return `true` if the specified key has not been warmed up yet.
     */
    override fun contains(key: String): Boolean = !isWarmedUp(key)

    /**
     * @return `true` if the specified key has been warmed up.
     */
    fun isWarmedUp(key: String): Boolean {
        // Keys never written count as not warmed up, so contains returns true for them.
        val defaultValue = false
        return preferences.getBoolean(key, defaultValue)
    }
}

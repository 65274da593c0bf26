package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import com.mimenex.trading.MainApplication

/**
 * Base for a named [SharedPreferences] file that can be migrated and cleared.
 */
abstract class PreferencesStore(
    private val sharedPreferencesName: String,
) {
    val preferences: SharedPreferences =
        MainApplication.appContext().getSharedPreferences(sharedPreferencesName, 0)

    /**
     * The default migration does nothing, so stores with no format changes need not override it.
     */
    open fun createMigration(): Migration =
        object : Migration {
            override fun migrate(
                prefs: PreferencesStore,
                oldVersion: Int,
            ) {
            }

        }

    open fun clear() {
        // commit = true writes synchronously, so the file is cleared before this returns.
        preferences.edit(commit = true) { clear() }
    }

}

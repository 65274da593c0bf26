package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the values the app keeps in a preferences DataStore. */
object ProfileRepository {

    /** The key of a text value named [name]. */
    fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}

/** Writes to a preferences DataStore. */
object PreferencesEditor {

    /** Runs [transform] on the stored values in one transaction and returns what is then stored. */
    suspend fun edit(
        store: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit,
    ): Preferences = store.edit(transform)
}

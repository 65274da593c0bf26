package app.flow.mapping

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson

abstract class BaseStorage(
    context: Context,
    private val name: String,
    val gson: Gson
) : Migratable {

    /**
     * Backing preferences file is named by the constructor's name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name)

    protected val dataStore: DataStore<Preferences> = context.dataStore

    /** The preferences file of this storage, as its stores read and edit it. */
    val dataStoreOf: DataStore<Preferences> get() = dataStore

    /** Same as [dataStoreOf]: the file the stores keep their JSON values in. */
    val dataJsonStore: DataStore<Preferences> get() = dataStore

    /**
     * Default migration does nothing for any old version; subclasses may override.
     */
    open fun createMigration(): Migration =
        object : Migration {
            @Suppress("UNUSED_PARAMETER")
            override suspend fun migrate(storage: BaseStorage, oldVersion: Int) {
                // No migration is required.
            }
        }

    // Wipes every stored preference.
    override suspend fun migrate() {
        // One edit transaction, so all keys are removed together.
        dataStore.edit(MutablePreferences::clear)
    }

    companion object {
        fun dataStoreOf(storage: BaseStorage): DataStore<Preferences> = storage.dataStore
    }
}

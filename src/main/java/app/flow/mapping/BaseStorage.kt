package app.flow.mapping

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson

abstract class BaseStorage(
    context: Context,
    private val name: String,
    val gson: Gson
) : Migratable {

    /**
     * Backing preferences file is named by the constructor's name. One DataStore per file for the
     * whole process (see [dataStoreFor]): two storages of one name share it, where a delegate per
     * instance would open the file twice and fail ("multiple DataStores active for the same file").
     */
    protected val dataStore: DataStore<Preferences> = dataStoreFor(context, name)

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
        private val dataStores = HashMap<String, DataStore<Preferences>>()

        private fun dataStoreFor(context: Context, name: String): DataStore<Preferences> =
            synchronized(dataStores) {
                dataStores.getOrPut(name) {
                    PreferenceDataStoreFactory.create(
                        produceFile = { context.applicationContext.preferencesDataStoreFile(name) }
                    )
                }
            }

        fun dataStoreOf(storage: BaseStorage): DataStore<Preferences> = storage.dataStore
    }
}

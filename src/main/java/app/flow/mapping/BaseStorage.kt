package app.flow.mapping

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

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

    /** The constructor (or function) applied to [value], as in `(::Wrapper withValue list)`. */
    protected infix fun <T, R> ((T) -> R).withValue(value: T): R = this(value)

    /** Stores this value as JSON under [key]. */
    protected suspend infix fun <T> T.into(key: Preferences.Key<String>) {
        dataStoreOf.edit { it[key] = gson.toJson(this) }
    }

    /** The full type of T, generics included, for [from]. */
    protected inline fun <reified T> token(): TypeToken<T> = object : TypeToken<T>() {}

    /** The JSON value under [key] read as [token]'s type; null while nothing is stored. */
    protected fun <T> from(key: Preferences.Key<String>, token: TypeToken<T>): Flow<T?> =
        dataStoreOf.data.map { prefs -> prefs[key]?.let { gson.fromJson<T>(it, token.type) } }

    /** The value stored as JSON under [key], or null. */
    protected suspend inline fun <reified T> loadValue(key: String): T? =
        dataStoreOf.data.first()[stringPreferencesKey(key)]?.let { gson.fromJson(it, T::class.java) }

    /** Stores [value] as JSON under [key]; null removes the entry. */
    protected suspend fun <T> saveValue(key: String, value: T?) {
        val prefsKey = stringPreferencesKey(key)
        dataStoreOf.edit { if (value == null) it.remove(prefsKey) else it[prefsKey] = gson.toJson(value) }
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

/*
 * Supplies a Context property delegate that builds one preferences DataStore on first access and
 * returns that same instance afterwards. Creation uses double-checked locking, so concurrent first
 * reads still produce only one store, built with the stored corruption handler, scope and
 * migrations.
 */
package datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

/**
 * Property delegate that lazily creates a single preferences [DataStore] per instance,
 * backed by the file for [name] in the application context.
 */
internal class DataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile lets the unlocked fast-path read see a store published by another thread inside the
     * lock.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    public override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return cachedDataStore ?: synchronized(lock) {
            // Re-checked under the lock because a second thread may have waited here while the
            // first one created the store.
            if (cachedDataStore == null) {
                // The application context is used for the migrations and the file so the store
                // does not keep the receiving Context, such as an Activity, alive.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope
                ) {
                    applicationContext.preferencesDataStoreFile(name)
                }
            }
            // Cannot be null here, since the branch above has assigned it while holding the lock.
            cachedDataStore!!
        }
    }
}

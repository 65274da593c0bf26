package B2hT7aG2sEgPJgd7MaAyNtLxG

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * A data store for [Preferences] instances, all backed by the given [delegate].
 * Every value produced by an update must be a [MutablePreferences].
 */
class z9Dv4niie8ki(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    /**
     * Each transform result is cast to MutablePreferences, so a transform that returns a
     * non-mutable Preferences fails with ClassCastException inside the delegate's update.
     */
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences =
        delegate.updateData { data ->
            val preferences = transform(data)
            preferences as MutablePreferences
            // The same instance that was cast is returned, so the delegate stores exactly what the
            // transform produced.
            preferences
        }
}

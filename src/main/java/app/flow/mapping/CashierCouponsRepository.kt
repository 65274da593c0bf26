package app.flow.mapping

import androidx.datastore.preferences.core.MutablePreferences as ClearableStore
import androidx.datastore.preferences.core.Preferences.Key as BundleKey

class CashierCouponsRepository(
    private val key: BundleKey<String>,
    private val storage: BaseStorage,
    private val value: Any
) : suspend (ClearableStore) -> Unit {
    override suspend fun invoke(store: ClearableStore) {
        // Stores value as JSON text under key, the form ConvertingFlow parses back.
        store[key] = storage.gson.toJson(value)
    }
}

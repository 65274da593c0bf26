/*
 * A preferences edit action: invoking it on a MutablePreferences stores value, serialized to JSON
 * by the storage's gson, under key.
 */
package app.flow.mapping

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences.Key

class CashierCouponsRepository(
    private val key: Key<String>,
    private val storage: BaseStorage,
    private val value: Any
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(store: MutablePreferences) {
        store[key] = storage.gson.toJson(value)
    }
}

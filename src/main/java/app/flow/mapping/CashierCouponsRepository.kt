package app.flow.mapping

import app.preferences.Bundle2.BundleKey
import app.preferences.ClearableStore

class CashierCouponsRepository(
    private val key: BundleKey<String>,
    private val storage: BaseStorage,
    private val value: Any
) : suspend ClearableStore.() -> Unit {
    override suspend fun invoke(store: ClearableStore) {
        // Stores value as JSON text under key, the form ConvertingFlow parses back.
        store.put(key, storage.gson.toJson(value))
    }
}

package state

import android.os.Bundle
import androidx.core.os.bundleOf
import resources.BundleUtils
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the saved state of a component.
 *
 * Values can be saved, retrieved and removed by key. Values set for a key are also
 * pushed into the state holders registered for that key.
 */
class ConnectionManager internal constructor(initialState: Map<String, Any?> = emptyMap()) {
    /**
     * Map of regular values stored in the saved state.
     */
    val regularValues = initialState.toMutableMap()
    /**
     * Map of SavedStateProvider instances for nested state.
     */
    private val savedStateProviders = mutableMapOf<String, SavedStateProvider>()
    /**
     * Map of state holders that are updated whenever a value is set for their key.
     */
    private val keyLiveDatas = mutableMapOf<String, MutableStateFlow<Any?>>()
    /**
     * Map of MutableStateFlow instances whose current values are written back when the state is saved.
     */
    val mutableLiveDatas = mutableMapOf<String, MutableStateFlow<Any?>>()

    /**
     * SavedStateProvider implementation that converts the saved state to a Bundle.
     */
    val savedStateProvider: SavedStateProvider = SavedStateProvider { saveState(this) }

    /**
     * Flow values and provider bundles are copied into regularValues before the bundle is built,
     * so the bundle holds their current values. Providers run second, so a provider's value
     * replaces a flow's value for the same key.
     */
    private fun saveState(fm: ConnectionManager): Bundle {
        // Save current values from all MutableStateFlow instances
        fm.mutableLiveDatas.toMap().forEach { (key, value) ->
            fm[key] = value.value
        }

        // Save state from all SavedStateProvider instances
        fm.savedStateProviders.toMap().forEach { (key, value) ->
            fm[key] = value.saveState()
        }

        // With no stored values, the bundle is built from zero pairs.
        val pairs: Array<Pair<String, Any?>> = if (fm.regularValues.isEmpty()) {
            emptyArray()
        } else {
            fm.regularValues.map { (key, value) -> key to value }.toTypedArray()
        }
        val bundle = bundleOf(*pairs)
        BundleUtils.logSavedState(bundle)
        return bundle
    }

    /**
     * Retrieves a value from the saved state by its key.
     *
     * @param key The key that identifies the value.
     * @return The value associated with the key cast to type T, or null if the key doesn't exist
     * or the stored value has another type (in which case it is removed).
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? {
        // A null flow value falls back to the entry in regularValues through the elvis operator.
        return try {
            // Try to resolve from MutableStateFlow first
            mutableLiveDatas[key]?.value as T? ?: regularValues[key] as T?
        } catch (ex: ClassCastException) {
            // Type mismatch - remove invalid state and return null
            remove<T>(key)
            null
        }
    }

    /**
     * Removes a value from the saved state by its key.
     *
     * @param key The key that identifies the value to remove.
     * @return The value that was removed, or null if it didn't exist.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: String): T? {
        // The key is dropped from all three maps, but only the regularValues entry is returned. A
        // provider registered under the key stays in place.
        val value = regularValues.remove(key)
        keyLiveDatas.remove(key)
        mutableLiveDatas.remove(key)
        return value as T?
    }

    /**
     * Updates a saved state value.
     *
     * @param key The key to associate with the value.
     * @param value The value to store.
     */
    operator fun <T> set(key: String, value: T?) {
        // A null value is still stored, so the key remains present with a null entry.
        regularValues[key] = value
        // Update any state holders that are associated with this key
        keyLiveDatas[key]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as MutableStateFlow<T?>).value = value
        }
        mutableLiveDatas[key]?.let {
            @Suppress("UNCHECKED_CAST")
            (it as MutableStateFlow<T?>).value = value
        }
    }
}

/*
 * Stores chart settings per asset as one JSON map under a single DataStore string key, where each
 * map key is the asset key serialized to JSON. Saving decodes the stored map, puts one entry and
 * writes the whole map back, while loading decodes it and turns each key back into an AssetKey.
 * Both calls run on the IO dispatcher.
 */
package app.chart.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ChartSettingsStore(
    context: Context,
    gson: Gson
) : BaseStorage(context, "chart_settings", gson) {

    companion object {}

    suspend fun saveSetting(
        assetKey: AssetKey, settings: ChartSettings
    ): Unit = withContext(Dispatchers.IO) {
        val keyJson = gson.toJson(assetKey)
        val dsKey = stringPreferencesKey("chart_settings")

        // The map is read and rewritten inside one edit, so the old entries and the new one are
        // stored together.
        dataStoreOf.edit { prefs ->
            val oldJson = prefs[dsKey]?.let {
                gson.fromJson<Map<String, ChartSettings>>(
                    it, TypeToken.getParameterized(Map::class.java, String::class.java, ChartSettings::class.java).type
                )
            }

            // With nothing stored yet, a new LinkedHashMap is used, and an equal key JSON replaces
            // the earlier entry.
            val updated = (oldJson?.toMutableMap() ?: LinkedHashMap()).apply {
                put(keyJson, settings)
            }

            prefs[dsKey] = gson.toJson(updated)
        }
    }

    suspend fun loadSettings(): Map<AssetKey, ChartSettings> = withContext(Dispatchers.IO)
    {
        val dsKey = stringPreferencesKey("chart_settings")
        val jsons = dataStoreOf.data.map { prefs ->
            prefs[dsKey]?.let {
                gson.fromJson<Map<String, ChartSettings>>(
                    it, TypeToken.getParameterized(Map::class.java, String::class.java, ChartSettings::class.java).type
                )
            }
        }.first() ?: emptyMap()

        // If two stored keys decode to equal AssetKey values, only one of them stays in the
        // result.
        jsons.mapKeys { gson.fromJson(it.key, AssetKey::class.java) }
    }
}

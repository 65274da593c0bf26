/*
 * Keeps one nullable Config as Gson JSON text in the dataStore inherited from BaseStorage and
 * reads it back once with load; save and load must keep using the same key.
 */
package app.auth

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.Config
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConfigCache(context: Context, gson: Gson): BaseStorage(context, NAME, gson) {
    suspend fun save(config: Config?) {
        // The key comes from KEY rather than NAME, which goes only to BaseStorage; a missing key
        // or a saved null both load as null.
        val key = stringPreferencesKey(KEY)
        dataStore.edit {
            it[key] = gson.toJson(config)
        }
    }

    suspend fun load(): Config? {
        val key = stringPreferencesKey(KEY)
        val type: Type = TypeToken.get(Config::class.java).type
        return dataStore.data.map { gson.fromJson<Config?>(it[key], type) }.first()
    }

    companion object {
        private const val NAME = "config"
        private const val KEY = "private_config"
    }
}

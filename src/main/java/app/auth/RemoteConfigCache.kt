/*
 * Keeps a nullable string map as Gson JSON text under a key named by NAME, in the dataStore
 * inherited from BaseStorage, and reads it back once with load.
 */
package app.auth

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RemoteConfigCache(context: Context, gson: Gson): BaseStorage(context, NAME, gson) {
    suspend fun save(config: Map<String, String>?) {
        val key = stringPreferencesKey(NAME)
        dataStore.edit {
            it[key] = gson.toJson(config)
        }
    }

    suspend fun load(): Map<String, String>? {
        val key = stringPreferencesKey(NAME)
        // The raw Map type gives Gson no value type, so values come back as strings only because
        // save wrote strings.
        val type: Type = TypeToken.get(Map::class.java).type
        return dataStore.data.map { gson.fromJson<Map<String, String>?>(it[key], type) }.first()
    }

    companion object {
        private const val NAME = "remote_config"
    }
}

/*
 * Keeps one nullable AuthConfig as Gson JSON text under a single string key named by NAME, in the
 * dataStore inherited from BaseStorage, and reads it back once with load.
 */
package app.auth

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.AuthConfig
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AuthConfigCache(context: Context, gson: Gson): BaseStorage(context, NAME, gson) {
    suspend fun save(config: AuthConfig?) {
        val key = stringPreferencesKey(NAME)
        dataStore.edit {
            it[key] = gson.toJson(config)
        }
    }

    suspend fun load(): AuthConfig? {
        val key = stringPreferencesKey(NAME)
        val type: Type = TypeToken.get(AuthConfig::class.java).type
        // first() takes one snapshot rather than following updates; a missing key and the text
        // "null" written when saving null both load as null.
        return dataStore.data.map { gson.fromJson<AuthConfig?>(it[key], type) }.first()
    }

    companion object {
        private const val NAME = "auth_config"
    }
}

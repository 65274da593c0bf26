/*
 * Keeps one StatusData as JSON text under a single preferences key and exposes it as a flow that
 * decodes the stored text again on each emission.
 */
package app.status

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.mimenex.trading.data.types.status.StatusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StatusDataStore(context: Context, gson: Gson) : BaseStorage(context, "status", gson) {

    suspend fun saveStatusData(statusData: StatusData) {
        val key = stringPreferencesKey("status_data")
        dataStoreOf.edit { it[key] = gson.toJson(statusData) }
    }

    fun observeStatusData(): Flow<StatusData?> {
        // Must match the key written in saveStatusData; while nothing has been saved, the flow
        // emits null rather than decoding.
        val key = stringPreferencesKey("status_data")
        return dataStoreOf.data.map { preferences ->
            preferences[key]?.let { gson.fromJson(it, StatusData::class.java) }
        }
    }

    companion object
}

package app.status

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.status.StatusData
import kotlinx.coroutines.flow.Flow

class StatusDataStore(context: Context, gson: Gson) : BaseStorage(context, "status", gson) {

    suspend fun saveStatusData(statusData: StatusData) {
        val key = stringPreferencesKey("status_data")
        saveValue(key, statusData)
    }

    fun observeStatusData(): Flow<StatusData?> {
        // Must match the key used in saveStatusData, or observers would read a separate entry and
        // never see saved status.
        val key = stringPreferencesKey("status_data")
        return retrieveAs(
            key,
            TypeToken.get(StatusData::class.java).type
        )
    }

    companion object
}

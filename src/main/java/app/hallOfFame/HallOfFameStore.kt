/*
 * Stores one HallOfFameData value in the preferences store that BaseStorage provides as
 * dataJsonStore, under a single string key, and reads it back. saveData writes it inside an edit
 * transaction, and loadData converts the store's data flow.
 */
package app.hallOfFame

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import app.flow.mapping.ConvertingFlow
import app.flow.mapping.SaveValueLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import java.lang.reflect.Type

class HallOfFameStore(context: Context, gson: Gson) : BaseStorage(context, "hall_of_fame", gson) {

    companion object {}

    suspend fun saveData(hallOfFameData: HallOfFameData) {
        // This key text must match the one in loadData, or loads will not find saved data.
        val dataKey: Preferences.Key<String> = stringPreferencesKey("hall_of_fame_data")
        dataJsonStore.edit(SaveValueLambda(dataKey, this, hallOfFameData, null))
    }

    // Reads the stored JSON and converts it back into HallOfFameData.
    suspend fun loadData(): HallOfFameData? {
        val dataKey: Preferences.Key<String> = stringPreferencesKey("hall_of_fame_data")
        // TypeToken yields the reflection Type that ConvertingFlow receives.
        val type: Type = TypeToken.get(HallOfFameData::class.java).type
        // first() takes only the current value, not later updates, and the nullable cast lets a
        // null result through.
        return ConvertingFlow(dataJsonStore.data, dataKey, this, type).first() as HallOfFameData?
    }
}

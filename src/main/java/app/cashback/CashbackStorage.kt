package app.cashback

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cashback percentages kept on the device with their expiration time, as one JSON record, so
 * that a start within the validity does not load them again.
 */
class CashbackStorage(
    context: Context,
    private val gson: Gson,
) {
    private val preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    suspend fun readPercentages(): ExpiringCashbackPercentages? = withContext(Dispatchers.IO) {
        preferences.getString(KEY_PERCENTAGES, null)
            ?.let { runCatching { gson.fromJson(it, ExpiringCashbackPercentages::class.java) }.getOrNull() }
    }

    suspend fun savePercentages(percentages: ExpiringCashbackPercentages) = withContext(Dispatchers.IO) {
        preferences.edit().putString(KEY_PERCENTAGES, gson.toJson(percentages)).apply()
    }

    private companion object {
        const val STORE_NAME = "preferences.cashback.percentages"
        const val KEY_PERCENTAGES = "percentages"
    }
}

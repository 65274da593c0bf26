/*
 * Creates the cashback storage from an Android Context and a Gson instance, and the
 * unseen-cashback preferences store, which takes no arguments.
 */
package app.cashback2

import android.content.Context
import com.google.gson.Gson
import app.cashback.CashbackStorage
import app.cashback.CashbackUnseenPreferences

object CashbackStorageFactory {

    fun createCashbackStorage(
        context: Context,
        gson: Gson,
    ): CashbackStorage {
        return CashbackStorage(
            context = context,
            gson = gson,
        )
    }

    fun createPrefsStore(): CashbackUnseenPreferences {
        return CashbackUnseenPreferences()
    }
}

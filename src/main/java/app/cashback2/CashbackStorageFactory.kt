package app.cashback2

import android.content.Context
import com.google.gson.Gson

object CashbackStorageFactory {

    fun createCashbackStorage(
        context: Context,
        gson: Gson,
    ): CashbackModels.CashbackStorage {
        return CashbackModels.CashbackStorage(
            context = context,
            gson = gson,
        )
    }

    /**
     * Every call returns a fresh PrefsStore; no instance is shared between callers.
     */
    fun createPrefsStore(): CashbackModels.PrefsStore {
        return CashbackModels.PrefsStore()
    }
}

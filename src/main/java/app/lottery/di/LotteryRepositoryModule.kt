/*
 * Builds the repository layer: provideLotteryPrefs makes a new LotteryPreferences on each call,
 * and provideLotteryRepository takes it with the API, storage and a lazy currency manager.
 */
package app.lottery.di

import dagger.Lazy
import app.currency.CurrencyManager
import com.mimenex.trading.modules.lottery.LotteryApi
import com.mimenex.trading.modules.lottery.LotteryPreferences
import com.mimenex.trading.modules.lottery.LotteryRepository
import com.mimenex.trading.modules.lottery.LotteryStorage

object LotteryRepositoryModule {
    fun provideLotteryRepository(
        lotteryLoader: LotteryApi,
        lotteryStorage: LotteryStorage,
        lotteryPrefs: LotteryPreferences,
        currencyRepository: Lazy<CurrencyManager>
    ): LotteryRepository {
        // CurrencyManager stays wrapped in dagger.Lazy, so it is not created here.
        return LotteryRepository(lotteryLoader, lotteryStorage, lotteryPrefs, currencyRepository)
    }

    fun provideLotteryPrefs(): LotteryPreferences {
        return LotteryPreferences()
    }
}

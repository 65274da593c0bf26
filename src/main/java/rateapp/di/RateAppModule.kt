package rateapp.di

import app.di.wallet.RateAppPreferences

/**
 * Модуль для создания хранилища состояния rate app
 */
object RateAppModule {

    /**
     * Создаёт репозиторий для сохранения состояния rate app
     *
     * @return Экземпляр RateAppPreferences
     */
    fun createRateAppPrefs(): RateAppPreferences {
        // Each call returns a new instance, so any state kept inside it is not shared between
        // calls.
        return RateAppPreferences()
    }
}

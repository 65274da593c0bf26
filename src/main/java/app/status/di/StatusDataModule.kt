/*
 * Builds the status data layer with plain factory functions that keep no state and return a new
 * object on every call. StatusesSystemLoader wraps ApiServices and RequestLogStore, and
 * StatusDataStore wraps Context and Gson. Both of these feed StatusViewModel2, and StatusViewModel
 * then wraps StatusViewModel2, so the loader and storage must exist before the repository, and the
 * repository before the use case.
 */
package app.status.di

import android.content.Context
import app.currency.CurrencyManager
import app.network.ApiServices
import app.coroutines.AppCoroutineScope
import app.startup.RequestLogStore
import app.status.StatusDataStore
import app.status.StatusViewModel
import app.status.StatusViewModel2
import app.status.StatusesSystemLoader
import app.status.UserStatusPreferences
import com.google.gson.Gson
import dagger.Lazy

object StatusDataModule {
    /**
     * CurrencyManager arrives as a Dagger Lazy, so building this repository does not itself create
     * a CurrencyManager.
     */
    fun provideStatusRepository(
        scope: AppCoroutineScope,
        statusesSystemLoader: StatusesSystemLoader,
        statusStorage: StatusDataStore,
        currencyRepository: Lazy<CurrencyManager>
    ): StatusViewModel2 {
        return StatusViewModel2(
            scope, statusesSystemLoader, statusStorage, currencyRepository
        )
    }

    fun provideStatusesSystemLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: RequestLogStore
    ): StatusesSystemLoader {
        return StatusesSystemLoader(
            apiServiceProvider, appLoadingLogger
        )
    }

    /**
     * Takes no dependencies, so each call yields an independent preferences object.
     */
    fun provideStatusPrefs(): UserStatusPreferences {
        return UserStatusPreferences()
    }

    fun provideStatusUseCase(statusRepository: StatusViewModel2): StatusViewModel {
        return StatusViewModel(statusRepository)
    }

    fun provideStatusStorage(context: Context, gson: Gson): StatusDataStore {
        return StatusDataStore(context, gson)
    }
}

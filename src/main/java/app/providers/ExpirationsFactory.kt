package app.providers

import app.expirations.CurrentOptionTypeUseCase
import DorlaTor.DrtExpirations
import DorlaTor.ExpirationSelector
import app.expirations.ExpirationsManager
import app.providers.AppScope
import app.core2.ServerTimeProvider
import app.trading.screens.ChartPreferences
import app.ui.components2.MisaRexProvider

/**
 * Build order: createExpirationsChartPrefs, then createExpirationsManager, then
 * createExpirationsObserver, since each consumes the previous result.
 */
internal object ExpirationsFactory {

    /**
     * Creates manager of expirations.
     */
    fun createExpirationsManager(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        expirationsRepository: ExpirationSelector,
        drtExpirationRepository: DrtExpirations,
    ): ExpirationsManager {
        // The factory parameter names differ from the constructor's: scope becomes externalScope
        // and expirationsRepository becomes expirationSelector.
        return ExpirationsManager(
            externalScope = scope,
            serverTimeProvider = serverTimeProvider,
            expirationSelector = expirationsRepository,
            drtExpirationsRepository = drtExpirationRepository
        )
    }

    /**
     * Current option type use-case
     */
    fun createExpirationsObserver(
        misaRexObserver: MisaRexProvider,
        expirationsManager: ExpirationsManager
    ): CurrentOptionTypeUseCase {
        return CurrentOptionTypeUseCase(
            misaRexObserver = misaRexObserver,
            expirationsManager = expirationsManager
        )
    }

    /**
     * Expirations repository backed by chart preferences.
     */
    fun createExpirationsChartPrefs(chartPrefs: ChartPreferences): ExpirationSelector {
        // The selector's only input is the chart preferences.
        return ExpirationSelector(chartPrefs)
    }
}

/*
 * Builds the expiration objects as a chain. ChartPreferences become an InviteFriendRepository,
 * which joins a DrtExpirations source and server time to form an ExpirationTracker. That tracker,
 * with a MisaRexProvider, then forms an ExpirationOptionSource. Each step takes the result of the
 * one before it, so callers must build them in that order.
 */
package app.providers

import DorlaTor.ExpirationOptionSource
import DorlaTor.DrtExpirations
import expiration.InviteFriendRepository
import DorlaTor.ExpirationTracker
import app.providers.AppScope
import app.core2.ServerTimeProvider
import app.trading.screens.ChartPreferences
import app.ui.components2.MisaRexProvider

/**
 * A stateless singleton visible only inside its module.
 */
internal object ExpirationsFactory {

    /**
     * Creates manager of expirations.
     */
    fun createExpirationsManager(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        expirationsRepository: InviteFriendRepository,
        drtExpirationRepository: DrtExpirations,
    ): ExpirationTracker {
        return ExpirationTracker(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            expirationsRepository = expirationsRepository,
            drtExpirationRepository = drtExpirationRepository
        )
    }

    /**
     * Current option type use-case
     */
    fun createExpirationsObserver(
        misaRexObserver: MisaRexProvider,
        expirationsManager: ExpirationTracker
    ): ExpirationOptionSource {
        // Takes the tracker returned by createExpirationsManager as input, so the tracker must be
        // built first.
        return ExpirationOptionSource(
            misaRexObserver = misaRexObserver,
            expirationsManager = expirationsManager
        )
    }

    /**
     * Expirations repository backed by chart preferences.
     */
    fun createExpirationsChartPrefs(chartPrefs: ChartPreferences): InviteFriendRepository {
        return InviteFriendRepository(chartPrefs)
    }
}

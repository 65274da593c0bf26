/*
 * Builds the blitz deal objects in two steps. createActiveDealsUseCase combines the deals
 * presenter and view model, a DealMatcher, the tab and account managers and an
 * ExpirationOptionSource into a BlitzDealTracker. createBlitzDealsController then passes that
 * tracker, the server time and a DealTimerFormatter to a BlitzDealTimer. The tracker must
 * therefore exist before the timer, and both builders take an AppScope from the caller.
 */
package app.providers

import RenbeTo.AccountManager
import app.deals.DealsViewModel
import app.deals.timer.BlitzDealTimer
import app.deals.timer.BlitzDealTracker
import app.deals.filter.DealMatcher
import QualaVex.DealTimerFormatter
import app.deals2.DealsPresenter
import DorlaTor.ExpirationOptionSource
import app.providers.AppScope
import app.tabs.TabManager
import app.core2.ServerTimeProvider

/**
 * Deals (blitz deals) dependencies factory
 */
object DealsFactory {

    /**
     * Factory for blitz deals timer controller
     */
    fun createBlitzDealsController(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        dealTimerMapper: DealTimerFormatter,
        blitzDealUseCase: BlitzDealTracker,
    ): BlitzDealTimer {
        // The timer needs the tracker built by createActiveDealsUseCase, so that call must run
        // first.
        return BlitzDealTimer(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            dealTimerMapper = dealTimerMapper,
            blitzDealUseCase = blitzDealUseCase,
        )
    }

    /**
     * Blitz deals use-case
     */
    fun createActiveDealsUseCase(
        scope: AppScope,
        tabManager: TabManager,
        dealsManager: DealsPresenter,
        activeDealsRepository: DealsViewModel,
        tradingDealsFilter: DealMatcher,
        currentOptionTypeUseCase: ExpirationOptionSource,
        accountTypeManager: AccountManager,
    ): BlitzDealTracker {
        // Arguments are named, so their order here can differ from the constructor parameters
        // without changing the result.
        return BlitzDealTracker(
            scope = scope,
            activeDealsRepository = activeDealsRepository,
            dealsManager = dealsManager,
            tradingDealsFilter = tradingDealsFilter,
            tabManager = tabManager,
            currentOptionTypeUseCase = currentOptionTypeUseCase,
            accountTypeManager = accountTypeManager,
        )
    }
}

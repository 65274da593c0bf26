/*
 * Reports user properties and tracks account changes to analytics while the trading lifecycle is
 * active. onResume reports the available trading tools, starts session tracking, launches two flow
 * collections in the shared scope and registers a remote config listener that re-reports the
 * payments restriction flag. onStop unregisters that listener and cancels the scope. The
 * restriction flag is sent only when it differs from the last value sent.
 */
package com.mimenex.trading.common.analitycs

import RenbeTo.AccountManager
import app.payments2.PaymentAvailabilityConfig
import NorraFen.RemoteConfig
import app.trading.lifecycle.TradingLifecycleObserver
import app.misarex.restriction.AvailableTradingTools
import app.ui.components2.MisaRexProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class UserAnalyticsSyncer(
    private val scope: CoroutineScope,
    private val appAnalytics: AnalyticsTracker,
    private val tradingAnalytics: TradingAnalytics,
    private val remoteConfigLoader: RemoteConfig,
    private val accountTypeManager: AccountManager,
    private val userAnalyticProperties: ChartAnalyticsReporter,
    private val misaRexObserver: MisaRexProvider,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val tradingToolsAvailabilityUseCase: AvailableTradingTools
) : TradingLifecycleObserver {

    /**
     * Holds the last restriction value sent, and starts as null so that a first non-null value is
     * reported.
     */
    private var lastTradingToolsAvailable: Boolean? = null

    private fun updateUserAnalyticProperties() {
        if (lastTradingToolsAvailable != paymentsAvailabilityConfig.isRestricted) {
            userAnalyticProperties.reportPaymentsDisabled(paymentsAvailabilityConfig.isRestricted)
            lastTradingToolsAvailable = paymentsAvailabilityConfig.isRestricted
        }
    }

    private fun launchMisaRexCollection() {
        misaRexObserver
            .toolFlow
            .filterNotNull()
            .onEach(userAnalyticProperties::reportTradingPlatform)
            .launchIn(scope)
    }

    private fun collectUserPropertyUpdates() {
        // Each account type is paired with the tournament id read at that moment. drop(1) skips
        // the state already current when collection starts, so only later changes are tracked. A
        // tournament change with the same account type emits nothing until the account type flow
        // emits again.
        accountTypeManager.getCurrentAccountTypeState()
            .map { accountType -> accountType to accountTypeManager.currentTournamentId }
            .distinctUntilChanged()
            .drop(1)
            .onEach { (accountType, tournamentId) ->
                tradingAnalytics.trackAccountChange(
                    balanceType = accountType,
                    tournamentId = tournamentId
                )
            }
            .launchIn(scope)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Function references compare equal, so this removes the listener added in onResume.
        remoteConfigLoader.removeListener(::updateUserAnalyticProperties)
        scope.coroutineContext.cancel()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override val priority: Int
        get() = super.priority

    override fun onResume() {
        userAnalyticProperties.reportTradingTools(tradingToolsAvailabilityUseCase.invoke())
        appAnalytics.trackAppSessionStart()
        appAnalytics.storePushPermission()
        launchMisaRexCollection()
        collectUserPropertyUpdates()
        // Runs once now so that the current flag is reported without waiting for a config update.
        updateUserAnalyticProperties()
        remoteConfigLoader.addListener(::updateUserAnalyticProperties)
    }
}

private fun RemoteConfig.addListener(listener: RemoteConfig.RemoteConfigListener) =
    addRemoteConfigListener(listener)

private fun RemoteConfig.removeListener(listener: RemoteConfig.RemoteConfigListener) =
    removeRemoteConfigListener(listener)

/**
 * Lets the use case be called as invoke(), as onResume does.
 */
private operator fun AvailableTradingTools.invoke() = getAvailableTradingTools()

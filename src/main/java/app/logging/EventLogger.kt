/*
 * Collects app and session state from preferences, profile, locale and network sources and passes
 * each item as a key-value pair to the subclass's logEvent. Launch count and distribution source
 * are sent once, when the object is built. The other values are gathered on each report call, so
 * the backend records the state at the moment of the error.
 */
package app.logging

import android.content.Context
import app.browser.tabs.CommonPreferences
import app.crash2.CrashReporter
import app.distribution.DistributionSourceDetector
import app.locale.LocaleManager
import logging.LogPrinter
import app.profile.UserProfileManager
import app.status.UserStatusPreferences
import app.trading.screens.ChartPreferences
import connectivity.NetworkMonitor

abstract class EventLogger(
    context: Context,
    private val localeUseCase: LocaleManager,
    private val profileRepository: UserProfileManager,
    private val vpnStatusRepository: NetworkMonitor,
    private val commonPrefs: CommonPreferences,
    private val statusPrefs: UserStatusPreferences,
    private val chartPrefs: ChartPreferences,
) : LogPrinter, CrashReporter {
    companion object {}

    // Attaches the current session state before the error is sent.
    override fun report(throwable: Throwable) = logSessionEvents()

    /**
     * This runs while the base class is being constructed, before the subclass body runs, so
     * logEvent overrides must not depend on subclass properties.
     */
    init {
        logEvent("Launch count", commonPrefs.appStartCount)
        logEvent("Distribution source", DistributionSourceDetector.distributionSource(context))
    }

    /**
     * Nullable values are skipped when they are null, and the tournament ID is skipped when it is
     * -1, so no empty or placeholder entry is sent for them. Every other key is sent on each call.
     */
    private fun logSessionEvents() {
        logEvent("Locale", localeUseCase.locale)
        commonPrefs.ric?.let { logEvent("Asset RIC", it) }
        logEvent("Timeframe", chartPrefs.timeFrame.name)
        logEvent("Chart type", chartPrefs.chartType.name)
        commonPrefs.misaRex?.let { logEvent("Trading platform", it) }
        logEvent("Account", commonPrefs.accountType)
        logEvent("User status group", statusPrefs.userStatusName)
        commonPrefs.selectedTournamentId.takeIf { it != -1L }?.let { logEvent("Tournament ID", it) }
        profileRepository.monolithProfile?.let {
            logEvent("User country", it.countryIso)
        }
        logEvent("Vpn enabled", vpnStatusRepository.isConnected)
    }

    /**
     * Each backend implements this method. Values arrive as Any, for example a Long launch count
     * or a Boolean VPN flag, and each backend converts them as it needs.
     */
    protected abstract fun logEvent(key: String, value: Any)
}

/*
 * Reports session details to Sentry as tags through logEvent. Plain log lines and throwables are
 * dropped here, so only the state gathered by EventLogger reaches Sentry from this class.
 */
package app.logging

import android.content.Context
import app.browser.tabs.CommonPreferences
import app.locale.LocaleManager
import app.profile.UserProfileManager
import app.status.UserStatusPreferences
import app.trading.screens.ChartPreferences
import connectivity.NetworkMonitor
import io.sentry.Sentry

class SentryEventLogger(
    context: Context,
    localeUseCase: LocaleManager,
    profileRepository: UserProfileManager,
    vpnStatusRepository: NetworkMonitor,
    commonPrefs: CommonPreferences,
    statusPrefs: UserStatusPreferences,
    chartPrefs: ChartPreferences,
) : EventLogger(
    context,
    localeUseCase,
    profileRepository,
    vpnStatusRepository,
    commonPrefs,
    statusPrefs,
    chartPrefs
) {
    /**
     * Messages, levels and tags are discarded.
     */
    override fun log(requestedLevel: Int, tag: String, message: String) {}
    override fun logThrowable(throwable: Throwable) {}
    /**
     * Each value is turned into a string before it is set as a tag, for example true becomes
     * "true". A later call with the same key sets that tag again.
     */
    override fun logEvent(key: String, value: Any) = Sentry.setTag(key, value.toString())
}

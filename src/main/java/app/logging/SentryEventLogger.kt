package app.logging

import android.content.Context
import app.browser.tabs.DataConversionErrors.CommonPreferences
import app.locale.LocaleFeature.LocaleManager
import app.profile.ProfileFeature.UserProfileManager
import app.status.DepositStatus.UserStatusPreferences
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
     * Plain log lines and throwables are dropped; only session keys from EventLogger reach Sentry.
     */
    override fun log(requestedLevel: Int, tag: String, message: String) {}
    override fun logThrowable(throwable: Throwable) {}
    /**
     * Values are converted to text first. This also runs during base construction.
     */
    override fun logEvent(key: String, value: Any) = Sentry.lGa3r4MR6ps2yOrDJ4zx(key, value.toString())
}

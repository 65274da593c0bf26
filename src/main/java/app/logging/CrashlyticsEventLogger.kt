/*
 * Sends log messages, caught throwables and key-value session details to Firebase Crashlytics.
 * EventLogger decides which launch and session values to send, and this class forwards each one
 * through logEvent.
 */
package app.logging

import android.content.Context
import app.browser.tabs.CommonPreferences
import app.locale.LocaleManager
import app.profile.UserProfileManager
import app.status.UserStatusPreferences
import app.trading.screens.ChartPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import connectivity.NetworkMonitor

class CrashlyticsEventLogger(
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
     * The level and tag are ignored, so only the message text reaches the Crashlytics log.
     */
    override fun log(requestedLevel: Int, tag: String, message: String) =
        FirebaseCrashlytics.getInstance().log(message)

    override fun logThrowable(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * Every value is turned into a string before it becomes a custom key, so a number such as a
     * launch count of 5 is stored as "5". This override also runs from EventLogger's init, so it
     * relies only on the Crashlytics singleton and not on subclass properties.
     */
    override fun logEvent(key: String, value: Any) =
        FirebaseCrashlytics.getInstance().setCustomKey(key, value.toString())
}

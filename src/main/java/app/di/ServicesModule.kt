/*
 * Supplies crash and event-logging objects. CrashHandler receives the whole multibound set of
 * CrashReporter, while SentryEventLogger and CrashlyticsEventLogger are built from the same seven
 * dependencies in the same order.
 */
package app.di

import android.content.Context
import app.trading.screens.ChartPreferences
import connectivity.NetworkMonitor
import app.crash2.CrashHandler
import app.crash2.CrashReporter
import dagger.Provides
import app.locale.LocaleManager
import app.logging.CrashlyticsEventLogger
import app.logging.SentryEventLogger
import app.browser.tabs.CommonPreferences
import app.profile.UserProfileManager
import app.status.UserStatusPreferences

abstract class ServicesModule {

    companion object {

        @Provides
        fun createReporterGroup(reporters: Set<@JvmSuppressWildcards CrashReporter>) : CrashHandler = CrashHandler(reporters)

        @Provides
        fun createStatusStore(context: Context, localeUseCase: LocaleManager, profileRepository: UserProfileManager, vpnStatusRepository: NetworkMonitor, commonPrefs: CommonPreferences, statusPrefs: UserStatusPreferences, chartPrefs: ChartPreferences) : SentryEventLogger = SentryEventLogger(context, localeUseCase, profileRepository, vpnStatusRepository, commonPrefs, statusPrefs, chartPrefs)

        /**
         * Unscoped, like the Sentry provider above, so each injection point gets a new logger.
         */
        @Provides
        fun createStatusTracker(context: Context, localeUseCase: LocaleManager, profileRepository: UserProfileManager, vpnStatusRepository: NetworkMonitor, commonPrefs: CommonPreferences, statusPrefs: UserStatusPreferences, chartPrefs: ChartPreferences) : CrashlyticsEventLogger = CrashlyticsEventLogger(context, localeUseCase, profileRepository, vpnStatusRepository, commonPrefs, statusPrefs, chartPrefs)
    }
}

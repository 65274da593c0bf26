package app.providers

import android.content.Context
import app.activity.ResumedActivityProvider
import V6tpPBIJYvpf8BlenCjGIZ3A.AttributesSyncer
import V6tpPBIJYvpf8BlenCjGIZ3A.RestrictionSink
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper
import app.install.InstallAttributionTracker
import app.install.AttributionHandler
import app.install.InstallConversionStore
import app.browser.tabs.AppStartupHandler
import app.browser.tabs.CustomTabsLauncher
import app.common.ClickstreamProcessor
import NorraFen.RemoteConfig
import app.network4.ConnectionManager
import app.contextutil.isNotDebuggable
import kotlinx.coroutines.CoroutineScope
import app.crash2.CrashHandler
import app.dorsalin.InAppToastHandler
import app.lifecycle.AppForegroundState
import app.init.ActivityTracker
import app.init.AnalyticsInitializer
import app.init.AppForegroundInitializer
import app.init.AppInitializer
import app.init.ConnectionInitializer
import app.init.CustomTabInitializer
import app.init.DorsalinInitializer
import app.init.LoggerInitializer
import app.init.PreferencesInitializer
import app.init.RemoteConfigBootstrap
import license.IxveVioLicenseManager
import app.init.ServiceInitializerRegistry
import app.init.TopicInitializer
import app.loadingscreen.MaintenanceStateUseCase
import logging.LogConfig
import logging.LogPrinter
import app.maintenance.MaintenanceManager
import app.notifications.PushConfig
import app.prefs.MigrationRunner
import app.profile.UserProfileManager
import app.reviewmode.ReviewerModeChecker
import appicon.AppIconPreferences
import com.mimenex.trading.common.analitycs.AnalyticsManager
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricInitializer
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog
import com.mimenex.trading.modules.clickstream.metric.PeriodicMetricSender
import com.mimenex.trading.modules.clickstream.metric.SuperUserObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import license.BaseLicenseManager
import license.DefaultLicenseManager

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    /**
     * Providers live in the companion object so Dagger can call them statically without creating
     * an instance of the abstract module.
     */
    companion object {
        @Provides
        @IntoSet
        fun provideAppForegroundTracker(
            appForegroundRepository: AppForegroundState
        ): AppInitializer = AppForegroundInitializer(appForegroundRepository)

        @Provides
        @IntoSet
        fun provideAppsFlyerTracker(
            appAnalytics: AnalyticsTracker,
            appsFlyerAttributionHelper: AttributionHandler,
            analyticsDistributionManager: AnalyticsManager,
            appsflyerConversationDataReproducer: InstallAttributionTracker,
        ): AppInitializer = AnalyticsInitializer(
            appAnalytics,
            appsFlyerAttributionHelper,
            analyticsDistributionManager,
            appsflyerConversationDataReproducer
        )

        @Provides
        fun provideIxvevioLicenseManager(
            context: Context,
            logConfig: LogConfig
        ): BaseLicenseManager =
            if (context.isNotDebuggable()) IxveVioLicenseManager(context, logConfig)
            else NoOpRemoteConfigHandler()

        @Provides
        @IntoSet
        fun provideConnectionStateTracker(connectionManager: ConnectionManager): AppInitializer =
            ConnectionInitializer(connectionManager)

        @Provides
        @IntoSet
        fun providePreferencesStore(preferencesController: MigrationRunner): AppInitializer =
            PreferencesInitializer(preferencesController)

        @Provides
        @IntoSet
        fun provideRemoteConfigSync(
            remoteConfigLoader: RemoteConfig,
            remoteKeyWaiters: Set<@JvmSuppressWildcards BaseLicenseManager>
        ): AppInitializer = RemoteConfigBootstrap(remoteConfigLoader, remoteKeyWaiters)

        @Provides
        @IntoSet
        fun provideLogPrinters(printers: List<@JvmSuppressWildcards LogPrinter>): AppInitializer =
            LoggerInitializer(printers)

        /**
         * Adds a default entry to the license manager set that RemoteConfigBootstrap consumes.
         */
        @Provides
        @IntoSet
        fun provideNoOpObserver(): BaseLicenseManager = DefaultLicenseManager()

        @Provides
        @IntoSet
        fun provideNotificationHandler(
            scope: CoroutineScope,
            logConfig: LogConfig,
            notificationRepository: PushConfig,
            dorsalinNotificationsUseCase: InAppToastHandler,
            reviewerModeAvailabilityUseCase: ReviewerModeChecker,
        ): AppInitializer = DorsalinInitializer(
            scope,
            logConfig,
            notificationRepository,
            dorsalinNotificationsUseCase,
            reviewerModeAvailabilityUseCase
        )

        @Provides
        @IntoSet
        fun provideChromeCustomTabHelper(chromeCustomTabController: CustomTabsLauncher): AppInitializer =
            CustomTabInitializer(chromeCustomTabController)

        @Provides
        @IntoSet
        fun provideUserAttributesTracker(
            profileRepository: UserProfileManager,
            remoteConfigLoader: RemoteConfig,
            installConversionUseCase: InstallConversionStore,
            scope: CoroutineScope,
            userAttributesMapper: UserAttributesMapper,
            featureRestrictions: Set<@JvmSuppressWildcards RestrictionSink>,
        ): AppInitializer = AttributesSyncer(
            profileRepository,
            remoteConfigLoader,
            installConversionUseCase,
            scope,
            userAttributesMapper,
            featureRestrictions
        )

        @Provides
        @IntoSet
        fun provideTopicInitializer(topicManager: TopicManager): AppInitializer =
            TopicInitializer(topicManager)

        @Provides
        @IntoSet
        fun provideResumedActivityTracker(resumedActivityProvider: ResumedActivityProvider): AppInitializer =
            ActivityTracker(resumedActivityProvider)

        @Provides
        fun provideServiceInitializers(serviceInitializers: Set<@JvmSuppressWildcards AppInitializer>) =
            ServiceInitializerRegistry(serviceInitializers)

        /**
         * Contributed as an AppInitializer, so it starts together with the rest of the registry's
         * initializers.
         */
        @Provides
        @IntoSet
        fun provideAppIconSwitcher(
            context: Context,
            scope: CoroutineScope,
            maintenanceStateUseCase: MaintenanceStateUseCase,
            appIconPrefs: AppIconPreferences
        ): AppInitializer = MaintenanceManager(
            context,
            scope,
            maintenanceStateUseCase,
            appIconPrefs
        )

        @Provides
        @IntoSet
        fun provideDataConversionExceptionReporter(
            dataConversionExceptionObserver: AppStartupHandler
        ): AppInitializer = ClickstreamProcessor(dataConversionExceptionObserver)

        @Provides
        @IntoSet
        fun provideClickstreamMetrics(
            anrWatchdog: MainThreadWatchdog,
            crashObserver: CrashHandler,
            superUserObserver: SuperUserObserver,
            periodicMetricSender: PeriodicMetricSender,
            activeSessionMetricProducer: ActiveSessionMetricProducer
        ): AppInitializer = ClickStreamMetricInitializer(
            anrWatchdog,
            crashObserver,
            superUserObserver,
            periodicMetricSender,
            activeSessionMetricProducer
        )

        // Used on debuggable builds: ignores the remote config
        class NoOpRemoteConfigHandler : BaseLicenseManager() {
            // No license is applied, so the remote config passed in is never read.
            override fun applyLicense(remoteConfigLoader: RemoteConfig) = Unit
        }
    }
}

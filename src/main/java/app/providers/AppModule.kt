/*
 * Wires the app's startup work into Hilt's SingletonComponent. Most providers wrap their injected
 * collaborators in an AppInitializer and add it to a Dagger set, which provideServiceInitializers
 * passes to ServiceInitializerRegistry as one collection. License handling has two separate
 * bindings: provideNoOpObserver adds an IxveVioLicenseManager to the Set<BaseLicenseManager> that
 * RemoteConfigBootstrap receives, while provideIxvevioLicenseManager supplies a single,
 * unqualified BaseLicenseManager chosen by build debuggability. No provider here has a scope
 * annotation, so each injection request builds fresh instances.
 */
package app.providers

import android.content.Context
import app.providers.ResumedActivityProvider
import V6tpPBIJYvpf8BlenCjGIZ3A.AttributesSyncer
import V6tpPBIJYvpf8BlenCjGIZ3A.RestrictionSink
import V6tpPBIJYvpf8BlenCjGIZ3A.UserAttributesMapper
import app.providers.AppsFlyerErrorHandler
import app.providers.InstallAnalyticsUseCase
import app.providers.InstallConversionUseCase
import app.browser.tabs.AppStartupHandler
import app.providers.ChromeCustomTabController
import app.browser.tabs.ClickStreamMetricAccumulator
import NorraFen.RemoteConfig
import app.network4.ConnectionManager
import app.contextutil.isNotDebuggable
import app.providers.AppScope
import app.crash2.CrashHandler
import app.dorsalin.InAppToastHandler
import app.lifecycle.AppForegroundState
import app.init.ActivityTracker
import app.init.AnalyticsInitializer
import app.init.AppForegroundInitializer
import app.init.ClarityInitializer
import app.init.AppInitializer
import app.init.ConnectionInitializer
import app.init.CustomTabsInitializer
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
import app.providers.ReviewerModeAvailabilityUseCase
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

/**
 * Installing in SingletonComponent makes these bindings visible application-wide, but it does not
 * turn them into singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppModule {

    /**
     * The providers live in the companion object, so Dagger can call them without creating an
     * instance of the abstract module.
     */
    companion object {
        @Provides
        @IntoSet
        fun provideAppForegroundTracker(
            appForegroundRepository: AppForegroundState
        ): AppInitializer = AppForegroundInitializer(appForegroundRepository)

        /**
         * The four collaborators are passed positionally, so their order must match
         * AnalyticsInitializer's constructor.
         */
        @Provides
        @IntoSet
        fun provideAppsFlyerTracker(
            appAnalytics: AnalyticsTracker,
            appsFlyerAttributionHelper: InstallAnalyticsUseCase,
            analyticsDistributionManager: AnalyticsManager,
            appsflyerConversationDataReproducer: AppsFlyerErrorHandler,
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
            if (context.isNotDebuggable) ClarityInitializer(context, logConfig)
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
         * Within this module, this is the one contribution to Set<BaseLicenseManager>. It does not
         * affect the unqualified binding from provideIxvevioLicenseManager.
         */
        @Provides
        @IntoSet
        fun provideNoOpObserver(): BaseLicenseManager = IxveVioLicenseManager()

        @Provides
        @IntoSet
        fun provideNotificationHandler(
            scope: AppScope,
            logConfig: LogConfig,
            notificationRepository: PushConfig,
            dorsalinNotificationsUseCase: InAppToastHandler,
            reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase,
        ): AppInitializer = DorsalinInitializer(
            scope,
            logConfig,
            notificationRepository,
            dorsalinNotificationsUseCase,
            reviewerModeAvailabilityUseCase
        )

        @Provides
        @IntoSet
        fun provideChromeCustomTabHelper(chromeCustomTabController: ChromeCustomTabController): AppInitializer =
            CustomTabsInitializer(chromeCustomTabController)

        /**
         * Receives every RestrictionSink contributed to the set. If none are contributed or
         * declared, Dagger reports a missing binding at compile time.
         */
        @Provides
        @IntoSet
        fun provideUserAttributesTracker(
            profileRepository: UserProfileManager,
            remoteConfigLoader: RemoteConfig,
            installConversionUseCase: InstallConversionUseCase,
            scope: AppScope,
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
         * Contributes a MaintenanceManager that combines maintenanceStateUseCase and appIconPrefs
         * with the app Context and AppScope.
         */
        @Provides
        @IntoSet
        fun provideAppIconSwitcher(
            context: Context,
            scope: AppScope,
            maintenanceStateUseCase: MaintenanceStateUseCase,
            appIconPrefs: AppIconPreferences
        ): AppInitializer = MaintenanceManager(
            context,
            scope,
            maintenanceStateUseCase,
            appIconPrefs
        )

        /**
         * Wraps the ClickStreamMetricAccumulator in an AppStartupHandler, so it joins the
         * initializer set like the other entries.
         */
        @Provides
        @IntoSet
        fun provideDataConversionExceptionReporter(
            dataConversionExceptionObserver: ClickStreamMetricAccumulator
        ): AppInitializer = AppStartupHandler(dataConversionExceptionObserver)

        /**
         * Bundles the five clickstream sources into one initializer, so they enter the set as a
         * single element rather than five.
         */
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
            // This expression body returns Unit without reading or changing the loader, so on
            // debuggable builds applying a license has no effect.
            override fun applyLicense(remoteConfigLoader: RemoteConfig) = Unit
        }
    }
}

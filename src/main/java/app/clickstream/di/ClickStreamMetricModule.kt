/*
 * Wires the click-stream metric components together by hand: each function takes already-built
 * collaborators and passes them straight to one constructor, so every call makes a new instance
 * and nothing is cached here. Storage flows from ClickStreamMetricCache, ClickStreamPreferences
 * and ClickStreamMetricLoader into ClickStreamMetricManager, which joins ClickStreamMetricFactory
 * and ClickStreamMetricAvailabilityUseCase to form ClickStreamMetricUseCase. That use case is then
 * handed to MainThreadWatchdog, ClickStreamMetricAccumulator, ClickStreamReviewerMetricUseCase,
 * ActiveSessionMetricProducer and ClickStreamMetricWorker. A separate chain builds
 * ClickStreamEventMapper, then ClickStreamEventRepository, then ClickStreamTracker. Because every
 * dependency is a required parameter, callers must build the leaf objects first, such as the gate,
 * cache, preferences and formatter.
 */
package app.clickstream.di

import android.content.Context
import android.os.Handler
import app.startup.RequestLogStore
import auth.token2.TokenManager
import app.clickstream.ClickStreamEventMapper
import app.clickstream.ClickStreamEventRepository
import com.google.gson.Gson
import com.mimenex.trading.modules.clickstream.metric.ActiveSessionMetricProducer
import com.mimenex.trading.modules.clickstream.metric.ClickStreamGate
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricAvailabilityUseCase
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricCache
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricFactory
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricLoader
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricManager
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricUseCase
import com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricWorker
import com.mimenex.trading.modules.clickstream.metric.ClickStreamPreferences
import com.mimenex.trading.modules.clickstream.metric.ClickStreamReviewerMetricUseCase
import com.mimenex.trading.modules.clickstream.metric.MainThreadWatchdog
import app.auth.ConfigRepositories
import app.browser.tabs.ClickStreamMetricAccumulator
import app.browser.tabs.DataConversionExceptionRepository
import app.browser.tabs.DeviceInfo as DeviceInfoProvider
import app.datetime.TimeZoneDateFormatter
import app.money.AliasProvider
import app.validation.ExpirationValidator
import app.lifecycle.AppForegroundState
import network.ApiServices
import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker
import app.coroutines.AppCoroutineScope
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import analytics.tracking.ClickStreamTracker
import java.util.concurrent.Executor

/**
 * A stateless singleton holding only factory functions, so calling any of them twice gives two
 * separate objects; components share one use case or repository only if the caller passes the same
 * instance to each factory.
 */
object ClickStreamMetricModule {

    /**
     * Builds MainThreadWatchdog from the main-thread Handler, a background Executor and the metric
     * and availability use cases, all passed by name so the argument order cannot be swapped.
     */
    fun provideMetricDispatcher(
        scope: AppCoroutineScope,
        mainHandler: Handler,
        daemonExecutor: Executor,
        deviceInfoProvider: DeviceInfoProvider,
        systemTimeProvider: SystemTimeProvider,
        clickStreamMetricUseCase: ClickStreamMetricUseCase,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    ): MainThreadWatchdog {
        return MainThreadWatchdog(
            scope = scope,
            mainHandler = mainHandler,
            daemonExecutor = daemonExecutor,
            deviceInfoProvider = deviceInfoProvider,
            systemTimeProvider = systemTimeProvider,
            clickStreamMetricUseCase = clickStreamMetricUseCase,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
        )
    }

    /**
     * The gate is built from device info and remote config only, and this same gate is what
     * provideClickStreamMetricAvailabilityUseCase takes as its config.
     */
    fun provideAvailabilityConfig(
        deviceInfoProvider: DeviceInfoProvider,
        remoteConfigLoader: RemoteConfig,
    ): ClickStreamGate {
        return ClickStreamGate(deviceInfoProvider, remoteConfigLoader)
    }

    /**
     * The loader gets the API services together with the RequestLogStore, and
     * ClickStreamMetricManager takes this loader as its network source.
     */
    fun provideClickStreamMetricLoader(
        apiServiceProvider: ApiServices,
        appLoadingLogger: RequestLogStore,
    ): ClickStreamMetricLoader {
        return ClickStreamMetricLoader(apiServiceProvider, appLoadingLogger)
    }

    @JvmName("provideMetricSubmitter")
    internal fun provideMetricSubmitter(
        scope: AppCoroutineScope,
        clickStreamMetricUseCase: ClickStreamMetricUseCase,
        clickStreamMetricMapper: ClickStreamMetricFactory,
        dataConversionExceptionRepository: DataConversionExceptionRepository,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    ): ClickStreamMetricAccumulator {
        return ClickStreamMetricAccumulator(
            scope = scope,
            clickStreamMetricUseCase = clickStreamMetricUseCase,
            clickStreamMetricMapper = clickStreamMetricMapper,
            dataConversionExceptionRepository = dataConversionExceptionRepository,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
        )
    }

    /**
     * Takes no inputs, so each call creates a new empty repository, and a caller wanting one
     * shared repository for the accumulator must keep and reuse one result.
     */
    @JvmName("provideDataConversionExceptionRepository")
    internal fun provideDataConversionExceptionRepository(): DataConversionExceptionRepository {
        return DataConversionExceptionRepository()
    }

    /**
     * Central use case: it pulls in the manager, the factory, the availability check, the
     * ExpirationValidator and server time, so it can be built only after all of those exist.
     */
    fun provideClickStreamMetricUseCase(
        scope: AppCoroutineScope,
        clickStreamMetricMapper: ClickStreamMetricFactory,
        clickStreamMetricRepository: ClickStreamMetricManager,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
        expirationValidator: ExpirationValidator,
        serverTimeProvider: ServerTimeProvider,
    ): ClickStreamMetricUseCase =
        ClickStreamMetricUseCase(
            scope = scope,
            clickStreamMetricMapper = clickStreamMetricMapper,
            clickStreamMetricRepository = clickStreamMetricRepository,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
            expirationValidator = expirationValidator,
            serverTimeProvider = serverTimeProvider,
        )

    /**
     * Combines the three storage layers (the Gson-backed cache, the preferences and the network
     * loader) into the one manager that the metric use case reads and writes through.
     */
    fun provideClickStreamMetricRepository(
        clickStreamMetricStorage: ClickStreamMetricCache,
        clickStreamMetricsPrefs: ClickStreamPreferences,
        clickStreamMetricLoader: ClickStreamMetricLoader,
    ): ClickStreamMetricManager =
        ClickStreamMetricManager(
            clickStreamMetricStorage = clickStreamMetricStorage,
            clickStreamMetricsPrefs = clickStreamMetricsPrefs,
            clickStreamMetricLoader = clickStreamMetricLoader,
        )

    /**
     * The event repository needs the mapper from provideClickStreamEventMapper, so that mapper
     * must be built first.
     */
    fun provideClickStreamEventRepository(
        scope: AppCoroutineScope,
        apiServiceProvider: ApiServices,
        clickStreamEventMapper: ClickStreamEventMapper,
    ): ClickStreamEventRepository =
        ClickStreamEventRepository(
            scope = scope,
            apiServiceProvider = apiServiceProvider,
            clickStreamEventMapper = clickStreamEventMapper,
        )

    /**
     * The cache needs the Android Context and a Gson instance.
     */
    fun provideClickStreamMetricStorage(
        context: Context,
        gson: Gson,
    ): ClickStreamMetricCache =
        ClickStreamMetricCache(context, gson)

    /**
     * Pairs ReviewerModeChecker with the shared metric use case and availability check.
     */
    fun provideClickStreamReviewerMetricUseCase(
        scope: AppCoroutineScope,
        clickStreamMetricUseCase: ClickStreamMetricUseCase,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    ): ClickStreamReviewerMetricUseCase =
        ClickStreamReviewerMetricUseCase(
            scope = scope,
            clickStreamMetricUseCase = clickStreamMetricUseCase,
            reviewerModeAvailabilityUseCase = reviewerModeAvailabilityUseCase,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
        )

    @JvmName("provideClickStreamMetricTracker")
    internal fun provideClickStreamMetricTracker(
        scope: AppCoroutineScope,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
        clickStreamMetricUseCase: ClickStreamMetricUseCase,
        clickStreamMetricMapper: ClickStreamMetricFactory,
        serverTimeProvider: ServerTimeProvider,
    ): ActiveSessionMetricProducer =
        ActiveSessionMetricProducer(
            scope = scope,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
            clickStreamMetricUseCase = clickStreamMetricUseCase,
            clickStreamMetricMapper = clickStreamMetricMapper,
            serverTimeProvider = serverTimeProvider,
        )

    /**
     * This device-info parameter is app.device.DeviceInfo, not the app.browser.tabs.DeviceInfo
     * imported as DeviceInfoProvider that the other factories take, so the two cannot be passed in
     * place of each other.
     */
    fun provideClickStreamEventMapper(
        deviceIdProvider: AliasProvider,
        deviceInfoProvider: app.device.DeviceInfo,
        timeZoneDateFormatter: TimeZoneDateFormatter,
    ): ClickStreamEventMapper =
        ClickStreamEventMapper(
            deviceIdProvider = deviceIdProvider,
            deviceInfoProvider = deviceInfoProvider,
            timeZoneDateFormatter = timeZoneDateFormatter,
        )

    /**
     * Has no dependencies, so a new ClickStreamPreferences is made on each call.
     */
    fun provideClickStreamMetricsPrefs(): ClickStreamPreferences {
        return ClickStreamPreferences()
    }

    /**
     * Built with no arguments, and its result feeds provideClickStreamEventMapper.
     */
    fun provideDateFormatter(): TimeZoneDateFormatter {
        return TimeZoneDateFormatter()
    }

    /**
     * Combines app foreground state with the ClickStreamGate from provideAvailabilityConfig, and
     * the result is passed to almost every other metric component here.
     */
    fun provideClickStreamMetricAvailabilityUseCase(
        appForegroundRepository: AppForegroundState,
        clickStreamMetricAvailabilityConfig: ClickStreamGate,
    ): ClickStreamMetricAvailabilityUseCase {
        return ClickStreamMetricAvailabilityUseCase(
            appForegroundRepository = appForegroundRepository,
            clickStreamMetricAvailabilityConfig = clickStreamMetricAvailabilityConfig,
        )
    }

    /**
     * The worker receives only the scope, the metric use case and the availability check, with no
     * direct access to storage.
     */
    fun provideClickStreamMetricWorker(
        scope: AppCoroutineScope,
        clickStreamMetricUseCase: ClickStreamMetricUseCase,
        clickStreamMetricAvailabilityUseCase: ClickStreamMetricAvailabilityUseCase,
    ): ClickStreamMetricWorker {
        return ClickStreamMetricWorker(
            scope = scope,
            clickStreamMetricUseCase = clickStreamMetricUseCase,
            clickStreamMetricAvailabilityUseCase = clickStreamMetricAvailabilityUseCase,
        )
    }

    /**
     * ClickStreamTracker is built from the TokenManager and the event repository, passed by
     * position, so their order must follow its constructor.
     */
    fun provideClickStreamAuthorizer(
        authTokenUseCase: TokenManager,
        clickStreamEventRepository: ClickStreamEventRepository,
    ): ClickStreamTracker {
        return ClickStreamTracker(
            authTokenUseCase,
            clickStreamEventRepository,
        )
    }

    /**
     * The factory draws on the TokenManager, ConfigRepositories, device info, server time and
     * AliasProvider, so all five must exist before it, and it in turn must exist before the metric
     * use case, accumulator and producer.
     */
    fun provideClickStreamMetricMapper(
        authTokenUseCase: TokenManager,
        configRepository: ConfigRepositories,
        deviceInfoProvider: DeviceInfoProvider,
        serverTimeProvider: ServerTimeProvider,
        commonDeviceIdProvider: AliasProvider,
    ): ClickStreamMetricFactory {
        return ClickStreamMetricFactory(
            authTokenUseCase = authTokenUseCase,
            configRepository = configRepository,
            deviceInfoProvider = deviceInfoProvider,
            serverTimeProvider = serverTimeProvider,
            commonDeviceIdProvider = commonDeviceIdProvider,
        )
    }
}

/*
 * Builds the application's shared objects for a dependency graph. Each method takes its
 * collaborators as parameters and returns a new instance, a system service, or a value read from
 * the application, so the caller decides how often each one runs and what it reuses. Several
 * chains pass through here: auth preferences to token store to token manager to auth interceptor;
 * system time to deeplink cycle detector to scheme link processor to push intent handler; and push
 * notifier to notification router to push router. Static methods need no module instance, while
 * instance methods read the MainApplication the module holds. Many public instance methods forward
 * to a protected create method, so a subclass can replace one implementation without touching the
 * others.
 */
package app.providers;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.mimenex.trading.MainApplication;
import com.mimenex.trading.common.analitycs.AnalyticsManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.AppLoadingTracker;
import com.mimenex.trading.common.analitycs.AuthScreenEvents;
import com.mimenex.trading.common.analitycs.DefaultEventParams;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker;
import com.mimenex.trading.common.analitycs.EventTracker;
import com.mimenex.trading.common.analitycs.PermissionState;
import com.mimenex.trading.common.analitycs.UserStatusProvider;
import com.mimenex.trading.data.converters.JsonConverter;
import com.mimenex.trading.models.assets.hardcoded.Asset;
import com.mimenex.trading.models.assets.hardcoded.AvailableAssets;
import com.mimenex.trading.models.assets.hardcoded.Identifiable;
import com.mimenex.trading.models.push.PushNotificationRouter;
import com.mimenex.trading.modules.lottery.LotteryService;
import com.mimenex.trading.modules.lottery.LotteryServiceImpl;
import com.mimenex.trading.modules.marathon.MarathonService;
import com.mimenex.trading.modules.marathon.MarathonServiceImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import RenbeTo.AccountManager;
import RenbeTo.AccountsFetcher;
import app.activity.ActivityTracker;
import network.ApiServices;
import app.auth.ConfigRepositories;
import app.update2.UpdateManager;
import app.money.AliasProvider;
import app.auth.popup.AuthPreferences;
import auth.AuthSessionMonitor;
import auth.LocalStorage;
import blitz.BlitzAvailabilityChecker;
import blitz.BlitzAvailabilityUseCase;
import app.buildinfo.BuildInfoMapper;
import app.buildinfo.SplashScreenMapper;
import app.buildinfo.SplashScreenViewModel;
import analytics.tracking.ClickStreamTracker;
import app.browser.tabs.CommonPreferences;
import app.browser.tabs.DeviceInfo;
import kotlinx.coroutines.CoroutineScope;
import NorraFen.ConnectionManager;
import NorraFen.RemoteConfigRepository;
import NorraFen.RemoteConfig;
import configsync.SocketConfigUpdater;
import debug.DebugUtils;
import app.deeplink.DeeplinkCycleDetector;
import app.deeplink.SchemeLinkProcessor;
import device.DeviceStore;
import app.api2.EndpointProvider;
import app.api2.HostConfigRepository;
import app.flags.FeatureFlags;
import app.connection.help.HelpCenterLauncher;
import app.asset.ImageLoader;
import app.intent.IntentDispatcher;
import app.intent.IntentHandler;
import app.intent.PushIntentHandler;
import app.network3.AuthInterceptor;
import app.network3.DeviceHeaderInterceptor;
import app.network3.IdempotencyKeyInterceptor;
import app.network3.LocaleHeaderInterceptor;
import links.LinkHandler;
import app.startup.RequestLogStore;
import app.locale.LocaleManager;
import logging.LogConfig;
import logging.LogPrinter;
import app.logging.StreamLogProvider;
import app.logging.CrashlyticsEventLogger;
import app.logging.FileLogger;
import app.logging.SentryEventLogger;
import app.metrics.AppStartupTracker;
import app.metrics.FirebaseStopwatch;
import app.metrics.NanoTimeStopwatch;
import app.metrics.Profiler;
import app.storage2.KeyValueStore;
import app.metrics.ScreenStopwatches;
import app.metrics.StopwatchProvider;
import app.metrics.StopwatchRegistry;
import modulestore.DefaultModuleStore;
import featureflags.FeatureFlagsUseCase;
import modulestore.ModuleStore;
import modulestore.ModuleStoreFactory;
import app.mtls.MtlsSocketCredentialsProvider;
import app.network4.NetworkStateRepository;
import app.notifications.PushConfig;
import app.notifications.PushNotifier;
import app.playservices.GooglePlayServicesChecker;
import app.profile.menu.ProfileCache;
import app.profile.ProfileInteractor;
import app.profile.ProfileRepository;
import app.profile.ProfileSyncManager;
import app.profile.UserProfileManager;
import app.push.handler.DorsalinPushHandler;
import app.push.handler.PushHandler;
import app.push.handler.PushRouter;
import WellaRo.RemoteConfigReader;
import app.user.UserReporter;
import servertime.ServerTimeStore;
import servertime.ServerTimeSynchronizer;
import app.cache.CacheResetErrors;
import app.phoenix.socket.PhoenixSocketConnection;
import startup.AppLoadingMonitor;
import startup.AppLoadingReporter;
import time.DeviceClock;
import app.core2.ServerTimeProvider;
import app.core2.SystemTimeProvider;
import auth.token2.TokenManager;
import auth.token2.TokenStore;
import app.tournament4.FttAvailabilityChecker;
import app.tournament4.TournamentRepository;
import app.misarex.restriction.ElleLorUseCase;
import app.misarex.restriction.MisaRexAvailability;
import app.update3.BundleUpdateManager;
import app.update3.BundlesFetcher;
import app.update3.SoftUpdatePreferences;
import app.update3.UpdatePreferences;
import util.CollectionUtils;
import verification.UserVerificationDataLoader;
import verification.VerificationDataRepository;
import app.metrics.PreferencesWarmUpRegister;
import dagger.Lazy;

/**
 * Static providers can be called without an instance. The instance providers depend on the
 * application passed to the constructor and on the overridable create hooks below.
 */
public class ProvidersModule {
    /**
     * This is the module's only state. getContext, provideAnalyticsManager, provideLoggers and
     * provideDisplayMetrics read it, and no static provider does.
     */
    private final MainApplication application;

    /**
     * provideDisplayMetrics and provideLoggers call methods on this application, so the module
     * must be built with a live instance before those providers run.
     */
    public ProvidersModule(MainApplication application) {
        this.application = application;
    }

    /**
     * Each call returns a new provider. DeeplinkCycleDetector, ServerTimeProvider and
     * ServerTimeSynchronizer each take one as a parameter.
     */
    public static SystemTimeProvider provideSystemTimeProvider() {
        return new SystemTimeProvider();
    }

    public static ProfileCache provideProfileCache(Context context, Gson networkStatus) {
        return new ProfileCache(context, networkStatus);
    }

    /**
     * Final step of the update chain. BundlesFetcher feeds BundleUpdateManager, and UpdateManager
     * combines that with soft-update preferences and analytics.
     */
    public static UpdateManager provideUpdateManager(CoroutineScope scope, BundleUpdateManager bundleUpdateManager,
            SoftUpdatePreferences softUpdatePreferences, AnalyticsTracker analyticsTracker) {
        return new UpdateManager(scope, bundleUpdateManager, softUpdatePreferences, analyticsTracker);
    }

    /**
     * The handler is bound to the main looper, so anything posted through it runs on the main
     * thread. provideMainExecutor wraps a handler like this one.
     */
    public static Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The SplashScreenMapper comes from provideSplashScreenMapper, which needs a BuildInfoMapper.
     * Building this view model therefore also pulls in the endpoint provider and remote config.
     */
    public static SplashScreenViewModel provideSplashScreenViewModel(CoroutineScope scope,
            ElleLorUseCase availableTradingTools, CommonPreferences commonPrefs,
            UserProfileManager userProfileManager, SplashScreenMapper splashScreenMapper,
            MisaRexAvailability misaRexAvailability) {
        return new SplashScreenViewModel(scope, availableTradingTools, commonPrefs, userProfileManager,
                splashScreenMapper, misaRexAvailability);
    }

    /**
     * The preferences-backed sender is wrapped once here and again in
     * provideDefaultParamsEventTracker, which adds the default event parameters.
     */
    public static EventTracker provideEventTracker(PreferencesAnalyticsTracker eventSender) {
        return new EventTracker(eventSender);
    }

    /**
     * Returns two providers. Each maps a key to a fresh stopwatch with null as the second
     * argument. The explicit casts give each lambda its target type inside the generic setOf call.
     * Profiler receives this set in provideStopwatchRegistry.
     */
    public static Set<StopwatchProvider> provideStopwatchProviders() {
        return CollectionUtils.setOf((StopwatchProvider) key -> new FirebaseStopwatch(key, null),
                (StopwatchProvider) key -> new NanoTimeStopwatch(key, null));
    }

    public static DeviceStore provideDeviceStore(Context context) {
        return new DeviceStore(context);
    }

    /**
     * providePushNotifier receives both this compat wrapper and the platform NotificationManager
     * from provideNotificationManager.
     */
    public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    public static PreferencesWarmUpRegister providePreferencesWarmUpRegister() {
        return new PreferencesWarmUpRegister();
    }

    /**
     * The constructor takes profileRepository before the cache, the reverse of this method's
     * parameter order. Keep that order if either signature changes.
     */
    public static UserProfileManager provideUserProfileManager(CoroutineScope scope, CommonPreferences commonPrefs,
            ProfileCache userDataCache, ProfileRepository profileRepository) {
        return new UserProfileManager(scope, commonPrefs, profileRepository, userDataCache);
    }

    /**
     * Returns a Profiler typed as StopwatchRegistry. provideScreenStopwatches casts the registry
     * back to Profiler, so a different implementation here would make that cast throw
     * ClassCastException.
     */
    public static StopwatchRegistry provideStopwatchRegistry(KeyValueStore profilerListener,
            Set<StopwatchProvider> stopwatchProviders) {
        return new Profiler(profilerListener, stopwatchProviders);
    }

    /**
     * This is the push-facing IntentHandler. It routes links through SchemeLinkProcessor, which in
     * turn checks them with DeeplinkCycleDetector.
     */
    public static IntentHandler providePushIntentHandler(SchemeLinkProcessor deeplinkParser, PushNotifier pushNotifier) {
        return new PushIntentHandler(deeplinkParser, pushNotifier);
    }

    /**
     * TokenStore persists through AuthPreferences. provideTokenManager wraps it, and the manager
     * is shared by the auth interceptor and the profile sync manager.
     */
    public static TokenStore provideTokenStore(AuthPreferences authPreferences) {
        return new TokenStore(authPreferences);
    }

    /**
     * AppLoadingReporter, AppLoadingTracker, AppLoadingMonitor and createRemoteConfig all take a
     * RequestLogStore. Passing each of them the same instance lets them record into one log.
     */
    public static AppLoadingReporter provideAppLoadingReporter(Context context, RequestLogStore appLoadingLogger) {
        return new AppLoadingReporter(context, appLoadingLogger);
    }

    public static GooglePlayServicesChecker provideGooglePlayServicesChecker(Context context) {
        return new GooglePlayServicesChecker(context);
    }

    public static SplashScreenMapper provideSplashScreenMapper(Context context, BuildInfoMapper buildInfoMapper) {
        return new SplashScreenMapper(context, buildInfoMapper);
    }

    /**
     * Only the cookie jar is set here. Every other setting keeps OkHttp's default.
     */
    public static OkHttpClient provideOkHttpClient(final CookieJar cookieJar) {
        return new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * The constructor receives remoteConfigReader before gson, an order that differs from this
     * method's parameters.
     */
    public static BundleUpdateManager provideBundleUpdateManager(Context context, Gson gson,
            RemoteConfigReader remoteConfigReader, BundlesFetcher bundlesFetcher, UpdatePreferences versionInfoStore) {
        return new BundleUpdateManager(context, remoteConfigReader, gson, bundlesFetcher, versionInfoStore);
    }

    public static BuildInfoMapper provideBuildInfoMapper(EndpointProvider endpointProvider, RemoteConfig remoteConfig) {
        return new BuildInfoMapper(endpointProvider, remoteConfig);
    }

    /**
     * UserEventCatcher pairs the EventTracker with DefaultEventParams. provideDefaultEventParams
     * builds those from device info, user status and permission state.
     */
    public static UserEventCatcher provideDefaultParamsEventTracker(EventTracker eventTracker,
            DefaultEventParams defaultEventParams) {
        return new UserEventCatcher(eventTracker, defaultEventParams);
    }

    /**
     * The lambda captures the context and looks up the AppsFlyerLib singleton on every call. The
     * id is therefore read whenever a caller asks for it, not when the graph is built.
     */
    public static AliasProvider provideAppsFlyerIdSupplier(@NonNull Context context) {
        return () -> {
            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
            return appsFlyerLib.getAppsFlyerUID(context);
        };
    }

    /**
     * Lazy defers building the LocaleManager until the interceptor first calls get(), and dagger's
     * Lazy then returns the same instance on later calls.
     */
    public static DeviceHeaderInterceptor provideDeviceHeaderInterceptor(AliasProvider appsFlyerIdSupplier,
            Lazy<LocaleManager> localeManager) {
        return new DeviceHeaderInterceptor(appsFlyerIdSupplier, localeManager);
    }

    /**
     * Three sources feed the default parameters that UserEventCatcher attaches to tracked events.
     */
    public static DefaultEventParams provideDefaultEventParams(DeviceInfo deviceInfo,
            UserStatusProvider userStatusProvider, PermissionState permissionState) {
        return new DefaultEventParams(deviceInfo, userStatusProvider, permissionState);
    }

    /**
     * The session monitor watches the same socket connection type that the account manager,
     * profile sync manager and socket config updater receive.
     */
    public static AuthSessionMonitor provideAuthSessionMonitor(PhoenixSocketConnection socketConnection,
            AuthScreenEvents authAnalytics) {
        return new AuthSessionMonitor(socketConnection, authAnalytics);
    }

    public static AppLoadingTracker provideAppLoadingTracker(RequestLogStore appLoadingLogger) {
        return new AppLoadingTracker(appLoadingLogger);
    }

    public static IdempotencyKeyInterceptor provideIdempotencyInterceptor() {
        return new IdempotencyKeyInterceptor();
    }

    public static NetworkStateRepository provideNetworkStateRepository(ConnectivityManager connectivityManager) {
        return new NetworkStateRepository(connectivityManager);
    }

    /**
     * Takes the same two inputs as provideDeviceHeaderInterceptor: an AliasProvider for the id and
     * a Lazy LocaleManager.
     */
    public static LocaleHeaderInterceptor provideLocaleHeaderInterceptor(AliasProvider appsFlyerIdSupplier,
            Lazy<LocaleManager> localeManager) {
        return new LocaleHeaderInterceptor(appsFlyerIdSupplier, localeManager);
    }

    /**
     * This is one of two PushHandler implementations built here. The other is the PushRouter
     * returned by provideRouterPushHandler.
     */
    public static PushHandler provideDorsalinPushHandler(Context context, CoroutineScope scope,
            NotificationManager manager) {
        return new DorsalinPushHandler(context, scope, manager);
    }

    /**
     * Behaves exactly like provideAppsFlyerIdSupplier. Each call of the returned supplier fetches
     * the id from the SDK again.
     */
    public static AliasProvider provideAppsFlyerIdSupplierAlt(@NonNull Context context) {
        return () -> {
            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
            return appsFlyerLib.getAppsFlyerUID(context);
        };
    }

    /**
     * Executor.execute maps to Handler.post. Tasks run later, in posting order, on the handler's
     * looper thread, and the boolean that post returns is discarded.
     */
    public static Executor provideMainExecutor(Handler handler) {
        return handler::post;
    }

    /**
     * Reads the tracker from the application singleton through its companion, not from the field.
     * The application instance must already be registered when this runs.
     */
    public static AppStartupTracker provideAppStartupTracker() {
        return MainApplication.Companion.getInstance().getSessionTracker();
    }

    /**
     * The account manager works with the socket connection, the accounts fetcher, the tournament
     * repository and the FTT availability checker. All of them run in the supplied coroutine
     * scope.
     */
    public static AccountManager provideAccountManager(PhoenixSocketConnection socketConnection,
            CoroutineScope scope, AccountsFetcher accountsFetcher, FttAvailabilityChecker fttAvailabilityChecker,
            CommonPreferences commonPrefs, TournamentRepository tournamentRepository) {
        return new AccountManager(socketConnection, scope, accountsFetcher, fttAvailabilityChecker, commonPrefs,
                tournamentRepository);
    }

    /**
     * The detector is built from the system clock provider, so its cycle checks use device time
     * rather than server time.
     */
    public static DeeplinkCycleDetector provideDeeplinkCycleDetector(SystemTimeProvider systemTimeProvider) {
        return new DeeplinkCycleDetector(systemTimeProvider);
    }

    public static BundlesFetcher provideBundlesFetcher(ApiServices apiServiceProvider) {
        return new BundlesFetcher(apiServiceProvider);
    }

    public static TokenManager provideTokenManager(TokenStore tokenStore) {
        return new TokenManager(tokenStore);
    }

    public static HelpCenterLauncher provideHelpCenterLauncher(Context context, RemoteConfigReader remoteConfigReader) {
        return new HelpCenterLauncher(context, remoteConfigReader);
    }

    /**
     * The ApiServices and CacheResetErrors arrive wrapped in Lazy, so neither is created until the
     * sync manager first calls get() on it.
     */
    public static ProfileSyncManager provideProfileSyncManager(PhoenixSocketConnection socketConnection,
            CoroutineScope scope, TokenManager tokenManager, Lazy<ApiServices> apiServiceProvider,
            ProfileRepository profileRepository, UserProfileManager userProfileManager,
            ProfileInteractor profileInteractor, Lazy<CacheResetErrors> authFailureHandler) {
        return new ProfileSyncManager(socketConnection, scope, tokenManager, apiServiceProvider, profileRepository,
                userProfileManager, profileInteractor, authFailureHandler);
    }

    /**
     * Example: 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit for the cache under the
     * "OkHttpCacheRest" subdirectory. If the context reports no cache directory, the method
     * returns null and no cache object exists.
     */
    public static Cache provideHttpCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            File file = new File(cacheDir, "OkHttpCacheRest");
            return new Cache(file, 10485760L);
        }
        return null;
    }

    /**
     * The interceptor reads tokens through TokenManager. The failure handler stays Lazy until the
     * interceptor first calls get() on it.
     */
    public static AuthInterceptor provideAuthInterceptor(TokenManager tokenManager,
            Lazy<CacheResetErrors> authFailureHandler) {
        return new AuthInterceptor(tokenManager, authFailureHandler);
    }

    /**
     * PushRouter delegates to PushNotificationRouter, which was built from the PushNotifier in
     * providePushNotificationRouter.
     */
    public static PushHandler provideRouterPushHandler(PushNotificationRouter pushNotificationRouter) {
        return new PushRouter(pushNotificationRouter);
    }

    /**
     * The updater pushes socket-driven configuration into ConfigRepositories inside the given
     * scope.
     */
    public static SocketConfigUpdater provideSocketConfigUpdater(CoroutineScope scope,
            PhoenixSocketConnection socketConnection, ConfigRepositories configRepository) {
        return new SocketConfigUpdater(scope, socketConnection, configRepository);
    }

    /**
     * Builds a new single-thread executor on every call, so tasks on one executor run one at a
     * time in submission order. Its thread is a daemon, so it does not keep the JVM alive on its
     * own.
     */
    public static Executor provideBackgroundExecutor() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        });
    }

    public static AppLoadingMonitor provideAppLoadingMonitor(Context context, RequestLogStore appLoadingLogger) {
        return new AppLoadingMonitor(context, appLoadingLogger);
    }

    /**
     * Blitz availability combines the feature flags, MisaRexAvailability and RemoteConfig.
     * provideBlitzAvailabilityUseCase then wraps the checker.
     */
    public static BlitzAvailabilityChecker provideBlitzAvailabilityChecker(FeatureFlags featureFlags,
            MisaRexAvailability misaRexAvailability, RemoteConfig remoteConfig) {
        return new BlitzAvailabilityChecker(featureFlags, misaRexAvailability, remoteConfig);
    }

    public static DeviceClock provideDeviceClock(Context context) {
        return new DeviceClock(context);
    }

    /**
     * The dispatcher receives whatever set of IntentHandler implementations the graph collects.
     * PushIntentHandler from providePushIntentHandler is one such implementation.
     */
    public static IntentDispatcher provideIntentDispatcher(Set<IntentHandler> intentHandlers) {
        return new IntentDispatcher(intentHandlers);
    }

    public static ServerTimeProvider provideServerTimeProvider(SystemTimeProvider systemTimeProvider) {
        return new ServerTimeProvider(systemTimeProvider);
    }

    public static LocalStorage provideLocalStorage(Context context) {
        return new LocalStorage(context);
    }

    public static NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static LinkHandler provideLinkHandler(Context context, RemoteConfigReader remoteConfigReader) {
        return new LinkHandler(context, remoteConfigReader);
    }

    /**
     * The synchronizer fetches time through ApiServices and writes it to ServerTimeStore. The
     * system provider gives it the local time.
     */
    public static ServerTimeSynchronizer provideServerTimeSynchronizer(ApiServices apiServiceProvider,
            ServerTimeStore serverTimeStore, SystemTimeProvider systemTimeProvider) {
        return new ServerTimeSynchronizer(apiServiceProvider, serverTimeStore, systemTimeProvider);
    }

    /**
     * The cast relies on provideStopwatchRegistry returning a Profiler. Any other
     * StopwatchRegistry would fail here at runtime.
     */
    public static ScreenStopwatches provideScreenStopwatches(StopwatchRegistry stopwatchRegistry) {
        return new ScreenStopwatches((Profiler) stopwatchRegistry);
    }

    public static ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static SchemeLinkProcessor provideDeeplinkParser(DeeplinkCycleDetector deeplinkCycleDetector) {
        return new SchemeLinkProcessor(deeplinkCycleDetector);
    }

    /**
     * The constructor takes pushConfig first, ahead of the context and both notification managers.
     */
    public static PushNotifier providePushNotifier(Context context, NotificationManagerCompat notificationManagerCompat,
            NotificationManager notificationManager, PushConfig pushConfig) {
        return new PushNotifier(pushConfig, context, notificationManagerCompat, notificationManager);
    }

    public static PushNotificationRouter providePushNotificationRouter(PushNotifier pushNotifier) {
        return new PushNotificationRouter(pushNotifier);
    }

    public static ActivityTracker provideActivityTracker() {
        return new ActivityTracker();
    }

    public static BlitzAvailabilityUseCase provideBlitzAvailabilityUseCase(BlitzAvailabilityChecker blitzAvailabilityChecker) {
        return new BlitzAvailabilityUseCase(blitzAvailabilityChecker);
    }

    /**
     * Collects the id of every Asset value into a set and wraps that set. The result is fixed by
     * the Asset values, not by any server data.
     */
    protected AvailableAssets provideHardcodedAssets() {
        Set<Integer> assetIds = Identifiable.toIdSet(Asset.values());
        return new AvailableAssets(assetIds);
    }

    /**
     * Only apiServiceProvider reaches VerificationDataRepository. The other parameters are there
     * for subclasses that override this hook.
     */
    @NonNull
    protected UserVerificationDataLoader createUserVerificationDataLoader(Context context, Gson gson,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return new VerificationDataRepository(apiServiceProvider);
    }

    /**
     * Public entry point that forwards to the overridable createEndpointProvider.
     */
    public EndpointProvider provideEndpointProvider(HostConfigRepository hostConfigRepository,
            ConfigRepositories configRepository, MtlsSocketCredentialsProvider mtlsSocketCredentialsProvider) {
        return createEndpointProvider(hostConfigRepository, configRepository, mtlsSocketCredentialsProvider);
    }

    /**
     * Forwards to provideHardcodedAssets, so overriding that protected method changes the asset
     * set seen here.
     */
    public AvailableAssets provideAvailableAssets() {
        return provideHardcodedAssets();
    }

    /**
     * Forwards to createResponseWrapper, which by default wraps the RemoteConfig in a
     * RemoteConfigReader.
     */
    public RemoteConfigReader provideRemoteConfigReader(RemoteConfig remoteConfig) {
        return createResponseWrapper(remoteConfig);
    }

    @NonNull
    protected MarathonService createMarathonService(Context context, JsonConverter jsonConverter,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return new MarathonServiceImpl(apiServiceProvider);
    }

    @NonNull
    protected LogConfig createLogConfig(FeatureFlagsUseCase moduleContext) {
        return new LogConfig();
    }

    /**
     * Delegates to createRequestHandler, so a subclass can override either method. Overriding this
     * one bypasses the other.
     */
    protected RemoteConfig createRemoteConfig(ConnectionManager configStore, FeatureFlagsUseCase moduleContext,
            RequestLogStore appLoadingLogger, ApiServices apiServiceProvider) {
        return createRequestHandler(configStore, moduleContext, appLoadingLogger, apiServiceProvider);
    }

    /**
     * Returns the application held by the module as the Context for providers that need one.
     */
    public Context getContext() {
        return application;
    }

    @NonNull
    protected LotteryService createLotteryService(Context context, JsonConverter jsonConverter,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return new LotteryServiceImpl(apiServiceProvider);
    }

    /**
     * AnalyticsManager receives the application field itself, not an injected Context.
     */
    public AnalyticsManager provideAnalyticsManager(Gson gson, LogConfig logConfig, CoroutineScope scope,
            ClickStreamTracker clickStreamTracker, UserReporter userReporter, RemoteConfig remoteConfig) {
        return new AnalyticsManager(gson, logConfig, scope, clickStreamTracker, userReporter, application,
                remoteConfig);
    }

    public LogConfig provideLogConfig(FeatureFlagsUseCase moduleContext) {
        return createLogConfig(moduleContext);
    }

    public ModuleStore provideModuleStore(FeatureFlags featureFlags, Context context, Gson gson) {
        return createConverterFactory(featureFlags, context, gson);
    }

    public UserVerificationDataLoader provideVerificationDataLoader(Context context, Gson gson,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return createUserVerificationDataLoader(context, gson, apiServiceProvider, moduleContext);
    }

    /**
     * Only moduleContext and appLoadingLogger reach RemoteConfigRepository. The ConnectionManager
     * and ApiServices are there for overriding hooks.
     */
    @NonNull
    protected RemoteConfig createRequestHandler(ConnectionManager configStore, FeatureFlagsUseCase moduleContext,
            RequestLogStore appLoadingLogger, ApiServices apiServiceProvider) {
        return new RemoteConfigRepository(moduleContext, appLoadingLogger);
    }

    public LotteryService provideLotteryService(Context context, JsonConverter jsonConverter,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return createLotteryService(context, jsonConverter, apiServiceProvider, moduleContext);
    }

    protected EndpointProvider createEndpointProvider(HostConfigRepository hostConfigRepository,
            ConfigRepositories configRepository, MtlsSocketCredentialsProvider mtlsSocketCredentialsProvider) {
        return new EndpointProvider(hostConfigRepository, configRepository, mtlsSocketCredentialsProvider);
    }

    public MarathonService provideMarathonService(Context context, JsonConverter jsonConverter,
            ApiServices apiServiceProvider, FeatureFlagsUseCase moduleContext) {
        return createMarathonService(context, jsonConverter, apiServiceProvider, moduleContext);
    }

    protected RemoteConfigReader createResponseWrapper(RemoteConfig remoteConfig) {
        return new RemoteConfigReader(remoteConfig);
    }

    public UserReporter provideUserReporter() {
        return new UserReporter();
    }

    /**
     * A new list is built on every call, so a caller that adds to it does not affect later calls.
     * In non-debug builds the list holds the crash logger first and the remote logger second. The
     * debug check reads the application field, while FileLogger uses the injected context.
     */
    public List<LogPrinter> provideLoggers(Context context, CrashlyticsEventLogger crashLogger, SentryEventLogger remoteLogger) {
        List<LogPrinter> loggers = new ArrayList<>();
        // Debuggable builds log locally instead of using the injected loggers
        if (DebugUtils.isDebugBuild(application)) {
            loggers.add(new StreamLogProvider(System.out));
            loggers.add(new FileLogger(context));
            return loggers;
        }
        loggers.add(crashLogger);
        loggers.add(remoteLogger);
        return loggers;
    }

    /**
     * The lambda ignores its three arguments and always returns a new DefaultModuleStore. The
     * feature flags, context and gson therefore do not change the result unless a subclass
     * overrides this method.
     */
    protected ModuleStore createConverterFactory(FeatureFlags featureFlags, Context context, Gson gson) {
        return ((ModuleStoreFactory) (flags, factoryContext, factoryGson) -> new DefaultModuleStore())
                .create(featureFlags, context, gson);
    }

    public ImageLoader provideImageLoader(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Reads the metrics from the application's resources at the moment of the call, using the
     * configuration in effect then.
     */
    public DisplayMetrics provideDisplayMetrics() {
        return application.getResources().getDisplayMetrics();
    }
}

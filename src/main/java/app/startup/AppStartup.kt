/*
 * Runs the app's startup work in phases: each public suspend method stores the given listener,
 * starts a group of loaders as async children of one coroutineScope and waits for all of them. A
 * phase returns only when every child has finished, and a failure in one cancels the rest and
 * propagates. Each async loader wraps any throwable in a LoggedException tagged with its own
 * InitFailureType, so the caller can tell which step broke. The three lambda builders at the end
 * only build tasks and choose per call whether a failure is rethrown or only reported.
 */
package app.startup

import ab.platform.AbPlatformServiceType
import abtest.MultiConversationChecker
import app.assets2.AssetsByToolStore
import app.auth.ConfigRepositories
import app.auth.ConfigSyncManager
import app.education.EducationRepository
import app.flow.mapping.MigrationRunner2
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.loading.state.UpdateState
import app.loadingscreen.MaintenanceStateUseCase
import app.locale.ErrorTranslationsUseCase
import app.locale.LocaleManager
import app.locale.LocaleSyncLauncher
import app.profile.ProfileSyncManager
import app.status.ElleLorUseCase
import NorraFen.RemoteConfig
import NorraFen.RemoteConfigFetcher
import RenbeTo.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import reporting.ErrorReporter

internal class AppStartup(
    val authManager: ProfileSyncManager,
    val localeUseCase: LocaleManager,
    val errorTranslationsUseCase: ErrorTranslationsUseCase,
    val localesUpdater: LocaleSyncLauncher,
    val configRepository: ConfigRepositories,
    private val configUpdater: ConfigSyncManager,
    val educationRepository: EducationRepository,
    val assetsUseCase: AssetsByToolStore,
    val accountTypeManager: AccountManager,
    private val remoteConfigLoader: RemoteConfig,
    val abPlatformInitializer: MultiConversationChecker,
    private val advertisingIdLoader: AdvertisingIdLoader,
    val instanceIdLoader: FirebaseInstanceIdLoader,
    val storagesMigrationUseCase: MigrationRunner2,
    private val maintenanceStateUseCase: MaintenanceStateUseCase,
    val statusRepository: ElleLorUseCase,
    val remoteConfigPreloader: RemoteConfigFetcher,
) {
    /**
     * Holds the listener of the most recently started phase, and every loader reads it when
     * logging, so a phase started while another runs also redirects the earlier phase's messages.
     * While it is null, log calls do nothing.
     */
    var listener: Listener? = null
        private set

    // Receives progress messages of the startup steps.
    fun interface Listener {
        fun log(message: String)
    }

    /**
     * Starts the token, locale, unauthorized ab platform and maintenance-state loads together, and
     * returns the maintenance state once all four succeed. If any one throws, awaitAll rethrows
     * it, the scope cancels the others and no state is returned.
     */
    suspend fun loadInitialState(listener: Listener): UpdateState {
        this.listener = listener

        return coroutineScope {
            // The Deferred is kept so its value can be read after awaitAll, and starting it here
            // lets it run alongside the other loads.
            val maintenanceState = loadMaintenanceState(this)

            awaitAll(
                launchAuthTokenFailed(this),
                launchLocalesFailed(this),
                launchAbPlatformFailed(this, AbPlatformServiceType.unauthorized),
                maintenanceState,
            )

            // Already finished by awaitAll above.
            maintenanceState.getCompleted()
        }
    }

    /**
     * Loads the config and syncs profiles in parallel, and a failure surfaces as the failing
     * child's LoggedException, tagged CONFIG_FAILED or AUTHENTICATION_FAILED.
     */
    suspend fun loadConfigAndAuthentication(listener: Listener) {
        this.listener = listener

        coroutineScope {
            awaitAll(
                launchConfigFailed(this),
                launchAuthenticationFailed(this),
            )
        }
    }

    /**
     * Unlike the lambda builders below, any failure in these three parallel loads is always
     * rethrown.
     */
    suspend fun runPostAuthInit(listener: Listener) {
        this.listener = listener

        coroutineScope {
            awaitAll(
                launchRemoteConfigFailed(this),
                launchAdvertisingFailed(this),
                launchInstanceIdFailed(this),
            )
        }
    }

    /**
     * Runs sequentially in the caller's coroutine, so refresh starts only after loadIfAuthorized
     * returns. A failure in either call is tagged CONFIG_FAILED, so the tag cannot tell the two
     * apart.
     */
    suspend fun loadPublicConfig(listener: Listener) {
        this.listener = listener

        try {
            configRepository.loadIfAuthorized()
            configUpdater.refresh()
        } catch (failure: Throwable) {
            throw LoggedException(failure, InitFailureType.CONFIG_FAILED)
        }

        this.listener?.log("Public config loaded")
    }

    /**
     * Storage migration and the private config step each finish before the five parallel loads
     * start, so none of those loads begins until migration has returned. A migration failure ends
     * the phase before anything else runs.
     */
    suspend fun initializeAll(listener: Listener) {
        this.listener = listener

        coroutineScope {
            migrateStorages()
            // the signed-in config (its socket endpoints): stored, or from the server
            loadPrivateConfigAction(rethrowErrors = false, InitFailureType.CONFIG_FAILED, this@AppStartup)

            // The ab platform dispatch here uses AbPlatformServiceType.authorized, where
            // loadInitialState used unauthorized.
            awaitAll(
                launchEducationFailed(this),
                launchStatusDataFailed(this),
                launchAssetsFailed(this),
                launchAccountsFailed(this),
                launchAbPlatformFailed(this, AbPlatformServiceType.authorized),
            )
        }
    }

    /**
     * runMigrations returning false only changes the log message and is not treated as an error.
     */
    private suspend fun migrateStorages() {
        try {
            if (storagesMigrationUseCase.runMigrations()) {
                listener?.log("Storages migration completed")
            } else {
                listener?.log("Storages migration skipped")
            }
        } catch (failure: Throwable) {
            throw LoggedException(failure, InitFailureType.STORAGES_MIGRATION_FAILED)
        }
    }

    /**
     * Only the first value emitted by the state flow is taken, so later changes are ignored. A
     * flow that completes without emitting makes first() throw NoSuchElementException, which is
     * not wrapped here.
     */
    private fun loadMaintenanceState(scope: CoroutineScope): Deferred<UpdateState> =
        scope.async {
            val state = maintenanceStateUseCase.getState().first()
            listener?.log("Maintenance state loaded")
            return@async state
        }

    /**
     * This is the pattern shared by every launch helper: the work runs as an async child of the
     * given scope, and any throwable is rethrown as a LoggedException carrying the step's tag.
     * That fails the Deferred and, through the scope, the whole phase.
     */
    private fun launchAuthenticationFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                authManager.syncProfiles()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.AUTHENTICATION_FAILED)
            }
        }

    private fun launchAdvertisingFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                advertisingIdLoader.loadAdvertisingId()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.ADVERTISING_FAILED)
            }
        }

    private fun launchRemoteConfigFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                remoteConfigPreloader.fetchAndApply()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.REMOTE_CONFIG_FAILED)
            }
        }

    /**
     * Used by two phases; the type argument selects the dispatch, while the failure tag is
     * AB_PLATFORM_FAILED in both.
     */
    private fun launchAbPlatformFailed(scope: CoroutineScope, abPlatformServiceType: AbPlatformServiceType): Deferred<Unit> =
        scope.async {
            try {
                abPlatformInitializer.dispatch(abPlatformServiceType)
            } catch (throwable: Throwable) {
                throw LoggedException(throwable, InitFailureType.AB_PLATFORM_FAILED)
            }
        }

    private fun launchConfigFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                configRepository.loadIfAuthorized()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.CONFIG_FAILED)
            }
        }

    private fun launchInstanceIdFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                instanceIdLoader.fetchAppInstanceId()
                // This is read only after the fetch returns, so the log shows the fetched value.
                val instanceIdLoad = instanceIdLoader.appInstanceId
                listener?.log("getFirebaseInstanceID value: $instanceIdLoad")
            } catch (throwable: Throwable) {
                throw LoggedException(throwable, InitFailureType.INSTANCE_ID_FAILED)
            }
        }

    private fun launchAuthTokenFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                // Loads the stored token into memory. No stored token logs false and is not
                // treated as a failure.
                authManager.connectSocket()

                listener?.log("userToken loaded: ${authManager.hasAuthToken()}")
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.AUTH_TOKEN_FAILED)
            }
        }

    private fun launchAccountsFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                accountTypeManager.loadAccounts()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.ACCOUNTS_FAILED)
            }
        }

    private fun launchLocalesFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                // These steps run in order: translations are refreshed for the locale as read
                // after updateLocale returns, and the launcher starts only after both succeed.
                localeUseCase.updateLocale()
                errorTranslationsUseCase.refreshTranslations(localeUseCase.locale)
                localesUpdater.start()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.LOCALES_FAILED)
            }
        }

    private fun launchEducationFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                educationRepository.refreshTags()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.EDUCATION_FAILED)
            }
        }

    private fun launchAssetsFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                assetsUseCase.update()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.ASSETS_FAILED)
            }
        }

    private fun launchStatusDataFailed(scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            try {
                statusRepository.loadIfMissing()
            } catch (failure: Throwable) {
                throw LoggedException(failure, InitFailureType.STATUS_DATA_FAILED)
            }
        }

    // A failed task is wrapped and rethrown when rethrow is set or it timed out; otherwise it is only logged.
    fun loadUserToken(rethrow: Boolean, status: InitFailureType): suspend CoroutineScope.() -> Unit = {
        try {
            // This is the same call as in launchAuthTokenFailed, but here the flags decide the
            // outcome. With rethrow false, an IOException goes to ErrorReporter.log and the lambda
            // returns normally, while a TimeoutCancellationException is wrapped with the given
            // status either way.
            authManager.connectSocket()
            listener?.log("User token loaded")
        } catch (cause: Throwable) {
            if (rethrow || cause is TimeoutCancellationException) {
                throw LoggedException(cause, status)
            } else {
                ErrorReporter.log(cause)
            }
        }
    }

    /**
     * Like the other loaders, this only builds the task; nothing runs until the lambda is invoked
     * in a CoroutineScope.
     */
    fun loadAdvertisingId(rethrow: Boolean, status: InitFailureType): suspend CoroutineScope.() -> Unit = {
        try {
            advertisingIdLoader.loadAdvertisingId()
            // A null advertisingInfo after loading is only logged as not loaded and is not treated
            // as a failure.
            val message = if (advertisingIdLoader.advertisingInfo == null) {
                "Advertising info not loaded"
            } else {
                "Advertising info loaded"
            }
            listener?.log(message)
        } catch (cause: Throwable) {
            if (rethrow || cause is TimeoutCancellationException) {
                throw LoggedException(cause, status)
            } else {
                ErrorReporter.log(cause)
            }
        }
    }

    fun loadEducationTags(rethrow: Boolean, status: InitFailureType): suspend CoroutineScope.() -> Unit = {
        try {
            // An empty education host skips the refresh and logs skipped instead. The host check
            // sits inside the try, so a failure while reading it follows the same rethrow rules.
            if (remoteConfigLoader.getEducationHost().isNotEmpty()) {
                educationRepository.refreshTags()
                listener?.log("Education tags loaded")
            } else {
                listener?.log("Education tags skipped")
            }
        } catch (cause: Throwable) {
            // Testing for TimeoutCancellationException keeps a timeout from being swallowed as a
            // logged error even when rethrow is false.
            if (rethrow || cause is TimeoutCancellationException) {
                throw LoggedException(cause, status)
            } else {
                ErrorReporter.log(cause)
            }
        }
    }
}

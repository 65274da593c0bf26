/*
 * Runs app startup and tracks whether the profile is ready. awaitReadyWithTimeout does post-auth
 * init and a cookie refresh, then loads the initial state. Only a TradingAvailabilityState goes on
 * to the session check, which either authenticates the profile and opens the cashier or loads the
 * public config. The observer in callback hears about each step, and a collector on the online
 * flow drops the state to OFFLINE when the connection is lost. Failures reach
 * StartupExceptionHandler, which handles only LoggedException and rethrows anything else.
 */
package app.startup

import android.util.Log
import app.auth.popup.PushTokenRegistrar
import app.config.refresh.RemoteConfigRefresher
import app.core2.CacheTimeout
import app.loading.state.TradingAvailabilityState
import app.network.ApiException2
import app.network.CookieSyncController
import app.network.RequestException
import app.network4.NetworkStateRepository
import app.network4.SocketDisconnectException
import app.profile.NoAuthTokenException
import app.profile.ProfileSyncManager
import bootstrap.activation.ActivationRunner
import bootstrap.activation.Activator
import com.mimenex.trading.core.CoreCancelableException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import reporting.ErrorReporter

class CoreBootstrapper internal constructor(
    private val bootLimiter: CacheTimeout,
    private val authManager: ProfileSyncManager,
    private val scope: CoroutineScope,
    private val apiServicesInitializer: CookieSyncController,
    private val coreAsyncLoader: AppStartup,
    private val networkStateRepository: NetworkStateRepository,
    private val firebaseTokenManager: PushTokenRegistrar,
    private val coreInitBarrier: RemoteConfigRefresher,
    private val abTestEntryPointObserver: ActivationRunner
) {

    private var callback: StartupObserver? = null
    /**
     * Starts OFFLINE and is set to READY only by openCashier. notifyError, handleUnauthenticated
     * and a lost connection all set it back to OFFLINE.
     */
    private var state = ProfileState.OFFLINE

    init {
        // This collector runs for the life of scope on the IO dispatcher, separately from the
        // startup coroutine.
        scope.launch(Dispatchers.IO) {
            networkStateRepository.onlineFlow.collect { isOnline ->
                processConnectionChanged(isOnline)
            }
        }
    }

    /**
     * The startup coroutine is launched with this handler.
     */
    private val exceptionHandler = StartupExceptionHandler(CoroutineExceptionHandler, this)

    enum class ProfileState {
        OFFLINE,
        READY
    }

    /**
     * Passed to each loader step as its progress hook. Every step logs a debug line and fires
     * onFinish, so onFinish can fire many times during one startup.
     */
    private fun partLoaded(message: String) {
        ErrorReporter.log(Log.DEBUG, CoreBootstrapper::class.java, "Core: $message.")
        callback?.onFinish()
    }

    private suspend fun authenticateProfile() {
        partLoaded("Start profile authentication")

        // Config and authentication load before initializeAll runs.
        coreAsyncLoader.loadConfigAndAuthentication(::partLoaded)
        coreAsyncLoader.initializeAll(::partLoaded)

        // runStartupFlow awaits a refresh of this barrier before it loads state, and
        // onCoroutineError calls refresh on it.
        coreInitBarrier.reset()

        firebaseTokenManager.fetchFirebaseToken()
        openCashier()
    }

    val isReady: Boolean
        get() = state == ProfileState.READY

    fun awaitReadyWithTimeout() {
        callback?.onStart()
        scope.launch(exceptionHandler) {
            // The whole chain, including the session check and authentication, is bounded by one
            // CacheTimeout.timeout.
            withTimeout(CacheTimeout.timeout) {
                try {
                    coreAsyncLoader.runPostAuthInit(::partLoaded)
                    apiServicesInitializer.refreshCookies()
                    runStartupFlow()
                } catch (e: TimeoutCancellationException) {
                    throw LoggedException(e, InitFailureType.TIMEOUT_FAILED)
                }
            }
        }
    }

    fun setOffline() {
        state = ProfileState.OFFLINE
    }

    suspend fun openCashier() {
        state = ProfileState.READY
        callback?.onComplete()
        // Runs after state is READY and onComplete has fired.
        abTestEntryPointObserver.run(Activator.EntryPoint.NATIVE_CASHIER)
    }

    fun setCallback(callback: StartupObserver?) {
        this.callback = callback
    }

    /**
     * Only the offline transition is handled here. Coming back online neither changes state nor
     * restarts startup.
     */
    fun processConnectionChanged(isOnline: Boolean) {
        if (!isOnline) {
            setOffline()
            callback?.onRetry()
        }
    }

    private suspend fun checkSession() {
        if (authManager.hasAuthToken()) {
            authenticateProfile()
        } else {
            handleUnauthenticated()
        }
    }

    /**
     * Refreshes the barrier and reports the error, which also sets OFFLINE, before the cause is
     * filtered. Even causes that get rethrown have already been reported to the callback.
     */
    private fun onCoroutineError(cause: Throwable, errorCode: InitFailureType) {
        coreInitBarrier.refresh()
        notifyError(errorCode, cause)

        // Expected startup failures are swallowed; an invalid session is handed to the auth manager.
        when (cause) {
            is CoreCancelableException -> Unit

            is RequestException -> Unit

            is TimeoutCancellationException,
            is SocketDisconnectException -> Unit

            is ApiException2 -> Unit

            is NoAuthTokenException ->
                authManager.onSessionInvalid()

            else -> throw cause
        }
    }

    private fun notifyError(error: InitFailureType, cause: Throwable) {
        setOffline()
        callback?.onError(error, cause)
    }

    private suspend fun runStartupFlow() {
        callback?.onFinish()
        coreInitBarrier.awaitRefresh()
        val updateState = coreAsyncLoader.loadInitialState(::partLoaded)

        callback?.onStateChanged(updateState)

        // Any other state ends startup after onStateChanged, leaving state as it was.
        if (updateState is TradingAvailabilityState) {
            checkSession()
        }
    }

    /**
     * Fires onComplete like the authenticated path, but leaves state OFFLINE, so isReady stays
     * false.
     */
    private suspend fun handleUnauthenticated() {
        partLoaded("Profile not authenticated")
        setOffline()
        coreAsyncLoader.loadPublicConfig(::partLoaded)
        callback?.onComplete()
    }

    /**
     * Registering under the CoroutineExceptionHandler key is what makes launch use this element as
     * its handler.
     */
    private class StartupExceptionHandler(
        coreExceptionHandler: CoroutineExceptionHandler.Key,
        private val bootstrapper: CoreBootstrapper
    ) : AbstractCoroutineContextElement(coreExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is LoggedException) {
                bootstrapper.onCoroutineError(exception.causes, exception.code)
                ErrorReporter.report(exception)
            } else {
                throw exception
            }
        }
    }
}

/*
 * Keeps the signed-in user's profiles in sync and ends the session when needed. A socket listener
 * registered in init calls onSessionInvalid on the user topic's unauthorized event, which resets
 * through the lazily obtained CacheResetErrors. blockProfile and resetProfile call the profile API
 * before that same reset. syncProfiles needs a token and loads any profile missing from
 * profileRepository through profileLoader, then saves both. startSync loads both profiles in the
 * background scope and stores them.
 */
package app.profile

import app.cookies.Calls.awaitResponse
import dagger.Lazy
import reporting.ErrorReporter
import app.network.ApiServices
import app.network.RequestException
import app.network.api.ProfileApi
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import app.cache.CacheResetErrors
import auth.token2.TokenManager
import com.mimenex.trading.data.types.BlockProfile
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileSyncManager(
    phoenixSocketConnection: PhoenixSocketConnection,
    private val coroutineScope: CoroutineScope,
    private val authTokenUseCase: TokenManager,
    private val apiServiceProvider: Lazy<ApiServices>,
    private val profileLoader: ProfileRepository,
    private val profileRepository: UserProfileManager,
    private val profileInteractor: ProfileInteractor,
    private val logoutSessionUseCase: Lazy<CacheResetErrors>,
) {
    /**
     * Declared before init, so the listener already exists when init registers it; property
     * initializers and init blocks run in source order.
     */
    private val phoenixListener = object : PhoenixEventListener<PhoenixData>(
        channelEvent = Topics.UserTopic.unauthorized,
    ) {
        override fun onAction(data: PhoenixData) {
            onSessionInvalid()
        }
    }

    /**
     * Resolved through Lazy on every access, so ApiServices is first requested only when a request
     * is made.
     */
    private val apiService: ProfileApi
        get() = apiServiceProvider.get().authorizedPassportApiService

    init {
        phoenixSocketConnection.addListener(phoenixListener)
    }

    fun onSessionInvalid() {
        logoutSessionUseCase.get().reset()
    }

    fun hasAuthToken(): Boolean {
        return authTokenUseCase.hasToken()
    }

    suspend fun connectSocket() {
        authTokenUseCase.clearToken()
    }

    /**
     * If the request throws, the exception reaches the caller and the reset below is skipped.
     */
    suspend fun blockProfile(password: String) {
        apiService
            .blockProfile(BlockProfile(password))
            .awaitResponse()

        logoutSessionUseCase.get().reset()
    }

    /**
     * The finally block runs the reset whether or not sign-out succeeds; a failure is logged and
     * not rethrown.
     */
    suspend fun resetProfile() {
        try {
            apiService
                .signOut()
                .awaitResponse()

        } catch (error: Throwable) {
            ErrorReporter.log(
                CacheResetErrors.ResetFailure(
                    message = "${ProfileSyncManager::class.simpleName}: reset failed",
                    cause = error,
                )
            )
        } finally {
            logoutSessionUseCase.get().reset()
        }
    }

    @Throws(NoAuthTokenException::class)
    suspend fun syncProfiles() {
        // Fails before any loading starts when no token is stored.
        val token = authTokenUseCase.getToken() ?: throw NoAuthTokenException()

        // Waits for both async children; if one fails, the other is cancelled and the exception
        // reaches the caller.
        coroutineScope {
            // Cached profiles are used when present, otherwise they are loaded with the token
            val passportDeferred = async {
                profileRepository.getPassportProfile()
                    ?: profileLoader.getPassportProfileByToken(token)
            }
            val monolithDeferred = async {
                profileRepository.getMonolithProfile()
                    ?: profileLoader.getMonolithProfileByToken(token)
            }
            val passportProfile = passportDeferred.await()
            val monolithProfile = monolithDeferred.await()

            profileInteractor.saveProfile(
                passportProfile = passportProfile,
                monolithProfile = monolithProfile
            )
        }
    }

    fun startSync() {
        // Returns at once. Only RequestException is caught, so any other failure escapes this
        // coroutine.
        coroutineScope.launch {
            try {
                val passportDeferred = async { profileLoader.getPassportProfile() }
                val monolithDeferred = async { profileLoader.getMonolithProfile() }
                val passport = passportDeferred.await()
                val monolith = monolithDeferred.await()

                // Reached only when both loads succeed; a failed load skips the update.
                profileRepository.updateProfiles(
                    passport,
                    monolith
                )
            } catch (error: RequestException) {
                ErrorReporter.log(
                    WrappedLoginException(error)
                )
            }
        }
    }
}

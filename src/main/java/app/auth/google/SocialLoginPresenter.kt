/*
 * Runs a social sign-in by picking a strategy by network key, registering it with a result
 * launcher or registry owner, and passing the activity result on to it. When a strategy succeeds,
 * StrategyCallback hands the SocialAuth to the profile feature's social sign-in. That sign-in's
 * outcome reaches the current listener through AuthCallbackAdapter. Errors from either stage
 * become user-facing text.
 */
package app.auth.google

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import app.auth.popup.SocialAuthCallback
import app.profile.ProfileFeature
import reporting.ErrorReporter
import app.network.ApiException
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.data.types.SocialAuth
import java.net.UnknownHostException

class SocialLoginPresenter(
    socialAuthUseCase: ProfileFeature,
    private val context: Context,
    private val authorizationAnalytics: AuthScreenEvents,
    private val socialLoginStrategies: Map<String, SocialLoginStrategy>,
) {
    /**
     * Every strategy shares this one instance, so success from any network goes through the same
     * profile sign-in path.
     */
    private val strategyCallback = StrategyCallback(socialAuthUseCase)

    private val loginCallback = AuthCallbackAdapter()

    /**
     * A start method sets both fields and release clears them, so a callback that arrives while
     * they are null is dropped.
     */
    private var activeStrategy: SocialLoginStrategy? = null
    private var currentListener: SocialAuthListener? = null

    inner class AuthCallbackAdapter : SocialAuthCallback {
        override fun onSocialLogin(soNetworkType: String, socialAuth: SocialAuth) {
            currentListener?.onSocialAuth(soNetworkType, socialAuth)
        }

        override fun onComplete() {
            currentListener?.onCancel()
        }

        override fun onFailure(cause: Throwable) = dispatchError(cause)
    }

    inner class StrategyCallback(
        private val socialAuthUseCase: ProfileFeature,
    ) : SocialLoginCallback {
        override fun onSuccess(
            socialAuth: SocialAuth,
            soNetworkType: String,
        ) {
            socialAuthUseCase.signInWithSocial(socialAuth, loginCallback, soNetworkType)
        }

        override fun onError(cause: Throwable) {
            dispatchError(cause)
        }
    }

    /**
     * An unknown host gives the connection-lost string. An ApiException gives its first error
     * message, or the unknown-error string when that is null. Any other cause gives the
     * unknown-error string, and the raw cause is logged in every case.
     */
    private fun dispatchError(cause: Throwable) {
        val errorMessage =
            when (cause) {
                is UnknownHostException -> context.getString(R.string.connection_to_server_lost)
                is ApiException -> cause.firstErrorMessage ?: context.getString(R.string.unknown_error)
                else -> context.getString(R.string.unknown_error)
            }
        currentListener?.onError(errorMessage)
        ErrorReporter.log(cause)
    }

    fun startLogin(
        socialNetwork: String,
        activityLauncher: ActivityResultLauncher<Intent>,
        listener: SocialAuthListener,
    ) {
        // The listener is set before the strategy is registered, so callbacks from that strategy
        // reach it.
        currentListener = listener
        // getValue throws NoSuchElementException for an unmapped network, and by then the listener
        // has already been replaced.
        val strategy = socialLoginStrategies.getValue(socialNetwork)
        strategy.registerLauncher(activityLauncher, strategyCallback)
        activeStrategy = strategy
        authorizationAnalytics.trackWelcomeSocialNetworkClick(socialNetwork)
    }

    fun handleActivityResult(data: Intent?) {
        // This does nothing when no login has started since the last release.
        activeStrategy?.handleResult(data)
    }

    fun release() {
        socialLoginStrategies.values.forEach(SocialLoginStrategy::startSignIn)
        // With both fields cleared, later results and callbacks have no effect until a new start.
        activeStrategy = null
        currentListener = null
    }

    fun destroy() {
        socialLoginStrategies.values.forEach(SocialLoginStrategy::cancelSignIn)
    }

    fun startLoginFromRegistry(
        socialNetwork: String,
        activityResultRegistryOwner: ActivityResultRegistryOwner,
        listener: SocialAuthListener,
    ) {
        // Same flow as startLogin, except the strategy registers through the owner's activity
        // result registry instead of a given launcher.
        currentListener = listener
        val strategy = socialLoginStrategies.getValue(socialNetwork)
        strategy.registerWithOwner(activityResultRegistryOwner, strategyCallback)
        activeStrategy = strategy
        authorizationAnalytics.trackWelcomeSocialNetworkClick(socialNetwork)
    }
}

/*
 * Signs in through the Facebook SDK and exchanges the returned access token for app authorization
 * through SocialAuthFlow. registerWithOwner stores the listener and starts a read-permission login
 * tied to the shared CallbackManager. SDK outcomes reach facebookCallback only while
 * cancelSignIn's registration with LoginManager is in place, and startSignIn removes that
 * registration and clears the listener. The token exchange runs as a coroutine on the injected
 * scope.
 */
package app.auth.flow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import android.content.Intent
import app.auth.credentials.FacebookCredentials
import app.auth.google.SocialAuthFlow
import app.auth.google.SocialLoginCallback
import app.auth.google.SignInController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import app.network.ApiException
import app.network.RequestException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.UnknownHostException

internal class FacebookSocialAuth(
    private val scope: CoroutineScope,
    private val socialAuthInteractor: SocialAuthFlow,
) : SignInController {

    /**
     * Set by registerWithOwner and cleared by startSignIn. Every report goes through a null-safe
     * call, so outcomes are dropped while it is null.
     */
    private var listener: SocialLoginCallback? = null

    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private val facebookCallback = object : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            val token = result.accessToken.token
            authenticateWithToken(token)
        }

        // Cancellation is swallowed: the listener hears neither success nor error.
        override fun onCancel() {}

        override fun onError(error: FacebookException) {
            handleError(error)
        }
    }

    override fun registerWithOwner(
        activityResultRegistryOwner: ActivityResultRegistryOwner,
        listener: SocialLoginCallback,
    ) {
        this.listener = listener
        LoginManager.getInstance().logInWithReadPermissions(
            activityResultRegistryOwner,
            callbackManager,
            READ_PERMISSIONS
        )
    }

    override fun registerLauncher(
        activityLauncher: ActivityResultLauncher<Intent>,
        listener: SocialLoginCallback,
    ) {
        // Only the registry-owner path is supported here, so calling this always throws.
        throw IllegalStateException("Unsupported login method for Facebook")
    }

    override fun startSignIn() {
        listener = null
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    override fun cancelSignIn() {
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    override fun handleResult(data: Intent?) = Unit

    private fun authenticateWithToken(token: String) {
        scope.launch {
            try {
                val auth =
                    socialAuthInteractor.login(FacebookCredentials(token))
                // A null result ends the attempt without notifying the listener. Exceptions other
                // than the two caught below propagate to the scope.
                if (auth != null) {
                    listener?.onSuccess(auth, "facebook")
                }
            } catch (e: ApiException) {
                listener?.onError(e)
            } catch (e: RequestException) {
                listener?.onError(e)
            }
        }
    }

    // Connectivity failures arrive as messages; report them as a missing host
    private fun handleError(error: FacebookException) {
        // This is an exact message match. Any other message, including null, is forwarded as the
        // original exception.
        if (error.message == "net::ERR_INTERNET_DISCONNECTED" || error.message == "net::ERR_NAME_NOT_RESOLVED") {
            listener?.onError(UnknownHostException())
        } else {
            listener?.onError(error)
        }
    }

    companion object {
        private val READ_PERMISSIONS = listOf("email", "public_profile", "user_friends")
    }
}

/*
 * Runs a Google sign-in and exchanges its result for an app login. registerLauncher stores the
 * callback and launches Google's sign-in intent, and the host then passes the returned Intent to
 * handleResult. handleResult reads the account's ID token and server auth code, and authenticate
 * sends them to SocialAuthFlow in a coroutine on the given scope. Listed sign-in and network
 * errors go to the listener and ErrorReporter, and any other error is rethrown. cancelSignIn
 * clears the listener, so results that arrive later are not delivered.
 */
package app.auth.google

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import app.auth.credentials.GoogleCredentials
import reporting.ErrorReporter
import app.profile.ProfileParamsBuilder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionManager(
    private val scope: CoroutineScope,
    private val context: Context,
    private val socialAuthMapper: ProfileParamsBuilder,
    private val socialAuthInteractor: SocialAuthFlow,
) : SignInController {
    /**
     * Built on first use. The ID token and the server auth code are both requested with the same
     * server client id.
     */
    private val signInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(socialAuthMapper.getServerClientId())
            .requestServerAuthCode(socialAuthMapper.getServerClientId())
            .requestEmail()
            .requestProfile()
            .build()
    }

    private var listener: SocialLoginCallback? = null

    private fun handleError(cause: Throwable) {
        // Only these four types are reported. Any other Throwable is rethrown, including one
        // thrown by the listener inside runCatching.
        when (cause) {
            is ApiException,
            is app.network.RequestException,
            is app.network.ApiException,
            is SignInException -> {
                listener?.onError(cause)
                ErrorReporter.log(cause)
            }

            else ->
                throw cause
        }
    }

    private fun authenticate(
        accessToken: String,
        serverAuthCode: String,
    ) {
        scope.launch {
            runCatching {
                val credentials = GoogleCredentials(accessToken, serverAuthCode)
                // A null login result ends the coroutine quietly, with no success or error
                // callback.
                val auth = socialAuthInteractor.login(credentials) ?: return@launch
                listener?.onSuccess(auth, "google")
            }.onFailure(::handleError)
        }
    }

    override fun startSignIn() {
        // do nothing
    }

    override fun cancelSignIn() {
        listener = null
    }

    override fun handleResult(data: Intent?) {
        val signInTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        runCatching { signInTask.getResult(ApiException::class.java) }
            .onFailure(::handleError)
            .onSuccess { account ->
                val accessToken = account.idToken
                val serverAuthCode = account.serverAuthCode
                // Both values are required. If either is null, the flow fails through handleError
                // with a SignInException.
                if (accessToken != null && serverAuthCode != null) {
                    authenticate(accessToken, serverAuthCode)
                } else {
                    handleError(SignInException("Google server auth code missing."))
                }
            }
    }

    override fun registerWithOwner(
        activityResultRegistryOwner: ActivityResultRegistryOwner,
        listener: SocialLoginCallback,
    ) {
        // Always throws IllegalStateException, so callers must use registerLauncher instead.
        error("Unsupported login method for Google")
    }

    override fun registerLauncher(
        activityLauncher: ActivityResultLauncher<Intent>,
        listener: SocialLoginCallback,
    ) {
        // Set before launching so that handleResult has a callback to report to.
        this.listener = listener
        val client = GoogleSignIn.getClient(context, signInOptions)
        activityLauncher.launch(client.signInIntent)
    }

    private class SignInException(message: String) : Throwable(message)
}

/*
 * Signs a user in through LINE Login and passes the tokens to a social-auth flow. registerLauncher
 * stores the callback and starts the LINE login activity through the caller's launcher.
 * handleResult then reads the returned intent and, when both an access token and an ID token are
 * present, exchanges them in a coroutine on the given scope. The listener field is the only shared
 * state, and every success or error is sent through it. So registerLauncher must run before
 * handleResult, and clearing the listener drops any later results.
 */
package app.auth.google

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.LineApiResponseCode
import app.auth.credentials.LineCredentials
import app.network.ApiException
import app.network.RequestException
import com.linecorp.linesdk.LineCredential
import com.linecorp.linesdk.LineIdToken
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.mimenex.trading.R
import com.mimenex.trading.data.types.SocialAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LineAuthProvider(
    private val scope: CoroutineScope,
    private val context: Context,
    private val socialAuthInteractor: SocialAuthFlow
) : SignInController {

    companion object {
        // Scopes requested from LINE Login
        private val scopes = listOf(
            Scope.PROFILE,
            Scope.OPENID_CONNECT,
            Scope.OC_EMAIL
        )
    }
    /**
     * Set by registerLauncher and cleared by startSignIn; while it is null, handleResult reports
     * nothing.
     */
    private var listener: SocialLoginCallback? = null

    /**
     * Read once at construction, so this string resource must exist in the given context.
     */
    private val channelId: String = context.getString(R.string.line_channel_id)

    private fun loginWithLineCredentials(
        accessToken: String,
        idToken: String
    ) {
        scope.launch {
            try {
                // A null SocialAuth ends the coroutine without notifying the listener.
                val data: SocialAuth = socialAuthInteractor.login(
                    LineCredentials(
                        accessToken,
                        idToken
                    )
                ) ?: return@launch

                listener?.onSuccess(data, "line")
            } catch (e: ApiException) {
                listener?.onError(e)
            } catch (e: RequestException) {
                listener?.onError(e)
            }
        }
    }

    override fun cancelSignIn() {
        // no-op
    }

    override fun startSignIn() {
        listener = null
    }

    override fun registerWithOwner(
        activityResultRegistryOwner: ActivityResultRegistryOwner,
        listener: SocialLoginCallback
    ) {
        // Throws IllegalStateException, so this provider can only be used through
        // registerLauncher.
        error("Unsupported login method for Line")
    }

    override fun registerLauncher(
        activityLauncher: ActivityResultLauncher<Intent>,
        listener: SocialLoginCallback
    ) {
        this.listener = listener
        // Only the companion's scopes are set; every other parameter keeps the builder's default.
        val params = LineAuthenticationParams.Builder()
            .scopes(scopes)
            .build()
        val intent = LineLoginApi.getLoginIntent(
            context,
            channelId,
            params
        )
        activityLauncher.launch(intent)
    }

    override fun handleResult(data: Intent?) {
        val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
        if (result.responseCode == LineApiResponseCode.SUCCESS) {
            val credential: LineCredential? = result.lineCredential
            val idToken: LineIdToken? = result.lineIdToken
            // Both tokens are required. If both are missing, only the empty-credential error is
            // reported, because that branch is checked first.
            if (credential != null && idToken != null) {
                val accessToken = credential.accessToken.tokenString
                val idTokenString = idToken.rawString
                loginWithLineCredentials(accessToken, idTokenString)
            } else if (credential == null && listener != null) {
                val message = String.format("LINE Empty credential. Message: %s", result.errorData)
                listener?.onError(SocialLoginException(message))
            } else if (idToken == null && listener != null) {
                val message = String.format("LINE Empty id token. Message: %s", result.errorData)
                listener?.onError(SocialLoginException(message))
            }
        } else {
            // fail
            if (listener != null) {
                // Any response code other than SUCCESS ends here, with the SDK's errorData
                // included in the message.
                val message = String.format("LINE Login FAILED! Message: %s", result.errorData)
                listener?.onError(SocialLoginException(message))
            }
        }
    }
}

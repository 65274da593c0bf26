/*
 * Assembles the map sent as a sign-up request body. It starts from a mutable copy of the stored
 * install conversion data and adds the form fields, channel, app and device identifiers.
 * buildRequestBody then appends the track token and a Play Integrity protection object. Keys
 * written later replace equal keys from the conversion data, and the final plus gives track_token
 * and protection precedence over everything before them.
 */
package app.signup

import android.content.Context
import app.auth.popup.EmailTransformer
import app.contextutil.ChannelProvider
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.install.InstallConversionStore
import app.money.AliasProvider
import com.mimenex.trading.data.types.PlayIntegrity
import com.mimenex.trading.data.types.Protection

class SignUpRequestBuilder(
    private val context: Context,
    private val installConversionUseCase: InstallConversionStore,
    private val appsflyerIdProvider: AliasProvider,
    private val advertisingIdLoader: AdvertisingIdLoader,
    private val instanceIdLoader: FirebaseInstanceIdLoader,
    private val emailModifier: EmailTransformer
) {

    /**
     * Optional values are added only when non-null, so a missing name, advertising id or instance
     * id leaves no key rather than a null entry.
     */
    private fun buildSignUpParams(signUpFields: SignUpFields): Map<String, Any?> {

        val requestBody = installConversionUseCase.conversionData
            .data
            .toMutableMap()
            .apply {
                put("email", emailModifier.transformEmail(signUpFields.email))
                signUpFields.firstName?.let {
                    put("first_name", it)
                }
                signUpFields.lastName?.let {
                    put("last_name", it)
                }
                // OAuth sign-ups send the token instead of a password
                if (signUpFields.oAuthToken != null) {
                    put("oauth_token", signUpFields.oAuthToken)
                } else {
                    // password_confirmation always mirrors password, because the form carries a
                    // single value.
                    put("password", signUpFields.password)
                    put("password_confirmation", signUpFields.password)
                }
                put("currency", signUpFields.currencyIso)
                put("i_agree", signUpFields.agree)
                put(
                    "channel",
                    ChannelProvider.instance.channelFor(context)
                )
                put("app_id", "com.example.app")
                put("appsflyer_id", appsflyerIdProvider.getAlias())
                val advertisingId = advertisingIdLoader.advertisingInfo?.id
                if (advertisingId != null) {
                    put("advertising_id", advertisingId)
                }
                instanceIdLoader.appInstanceId?.let {
                    put("app_instance_id", it)
                }
            }

        return requestBody
    }

    fun buildRequestBody(
        signUpFields: SignUpFields,
        trackToken: String,
        attestationToken: String?
    ): Map<String, Any?> {
        // Map plus returns a new map in which right-hand entries win on key collisions.
        return buildSignUpParams(signUpFields) + mapOf(
            "track_token" to trackToken,
            "protection" to buildProtection(attestationToken)
        )
    }

    /**
     * A null attestation token is kept as a null PlayIntegrity token rather than being dropped.
     */
    private fun buildProtection(attestationToken: String?): Protection {
        return Protection(
            playIntegrity = PlayIntegrity(
                packageName = "com.example.app",
                token = attestationToken
            )
        )
    }

    companion object
}

/** The sign-up request builder under the name the sign-in module uses. */
typealias SignUpRequestFactory = SignUpRequestBuilder

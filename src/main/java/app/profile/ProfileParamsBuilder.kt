/*
 * Assembles the parameter map sent with a social login. buildLoginParams picks a private builder
 * by the credential's concrete type. Each builder starts from a fresh base map of channel, app,
 * attribution, device and install-conversion fields, then adds its provider's client id and
 * tokens. Provider client ids come from string resources and are cached after first use.
 */
package app.profile

import android.content.Context
import app.auth.credentials.FacebookCredentials
import app.auth.credentials.GoogleCredentials
import app.auth.credentials.LineCredentials
import app.auth.credentials.SocialAuthCredentials
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.install.InstallConversionStore
import app.money.AliasProvider
import com.mimenex.trading.R
import app.contextutil.ColorResolver

class ProfileParamsBuilder(
    private val context: Context,
    private val installConversionUseCase: InstallConversionStore,
    private val appsflyerIdProvider: AliasProvider,
    private val advertisingIdLoader: AdvertisingIdLoader,
    private val instanceIdPLoader: FirebaseInstanceIdLoader,
) {
    companion object {}

    /**
     * Each id is read from resources on first access and reused after that, so the Context must be
     * usable when the first login is built.
     */
    private val facebookAppIdLazy by lazy { context.getString(R.string.facebook_app_id) }
    private val serverClientIdLazy by lazy { context.getString(R.string.server_client_id) }
    private val lineChannelIdLazy by lazy { context.getString(R.string.line_channel_id) }

    private fun getFacebookAppId(): String {
        return facebookAppIdLazy
    }

    private fun getLineChannelId(): String {
        return lineChannelIdLazy
    }

    /**
     * A new map is built on every call, so no state carries over between logins.
     */
    private fun buildBaseParams(): MutableMap<String, Any> {
        val baseParams: MutableMap<String, Any> = mutableMapOf()

        baseParams["channel"] = ColorResolver.getChannel(context)
        baseParams["app_id"] = ColorResolver.getAppId(context)
        baseParams["appsflyer_id"] = appsflyerIdProvider.getAlias()

        // advertising_id is left out entirely, not stored as null, when the info or its id is
        // missing; the map holds only non-null values.
        advertisingIdLoader.advertisingInfo
            ?.id
            ?.let { baseParams["advertising_id"] = it }

        instanceIdPLoader.appInstanceId
            ?.let { baseParams["app_instance_id"] = it }

        // Conversion data goes in last, so any of its keys that match one set above, such as
        // channel, replace that earlier value.
        baseParams.putAll(installConversionUseCase.conversionData.data)

        return baseParams
    }

    /**
     * With +, the right-hand map wins on a shared key: a client_id from conversion data is
     * replaced by the Facebook app id.
     */
    private fun buildAccessTokenParams(credentials: FacebookCredentials): Map<String, Any> = buildBaseParams() + mapOf(
        "client_id" to getFacebookAppId(),
        "access_token" to credentials.authToken
    )

    private fun buildLineParams(credentials: LineCredentials): Map<String, Any> = buildBaseParams() + mapOf(
        "client_id" to getLineChannelId(),
        "access_token" to credentials.authToken,
        "id_token" to credentials.idToken
    )

    fun getServerClientId(): String {
        return serverClientIdLazy
    }

    private fun buildIdTokenParams(credentials: GoogleCredentials): Map<String, Any> = buildBaseParams() + mapOf(
        "client_id" to getServerClientId(),
        "id_token" to credentials.idToken,
        "access_token" to credentials.accessToken
    )

    /**
     * The when has no else branch, so the compiler treats these three types as every possible
     * credential.
     */
    fun buildLoginParams(credentials: SocialAuthCredentials): Map<String, Any> {
        return when (credentials) {
            is LineCredentials -> buildLineParams(credentials)
            is FacebookCredentials -> buildAccessTokenParams(credentials)
            is GoogleCredentials -> buildIdTokenParams(credentials)
        }
    }
}

/*
 * Builds the address of the cashier web page and sets the cookies it needs. buildCashierUrl starts
 * from the configured server or the API host plus "/api", then appends path segments, then query
 * parameters drawn from the opening arguments and the device and analytics identifiers, and
 * finally hands the builder to the interceptor for locale and version. setCashierCookies writes
 * the auth token and device cookies for the API host domain, and isCashierUrl tests a URL against
 * the API base URL.
 */
package app.cashier

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class CashierUrlBuilder(
    private val context: Context,
    private val serverTimeProvider: app.core2.TimeModels,
    private val apiProvider: app.api2.EndpointProvider,
    private val commonInterceptor: app.network3.DeviceHeaderInterceptor,
    private val deviceIdProvider: app.money.AliasProvider,
    private val appsflyerIdProvider: app.money.AliasProvider,
    private val advertisingIdLoader: app.identity.AdvertisingIdLoader,
    private val instanceIdLoader: app.identity.FirebaseInstanceIdLoader,
    private val cashierPrefetchConfig: app.cashier3.PrefetchConfig,
    private val authTokenUseCase: auth.token2.TokenManager,
) {
    /**
     * Read once when the object is constructed, so a later change to apiProvider.apiBaseUrl does
     * not affect isCashierUrl.
     */
    private val baseUrl = apiProvider.apiBaseUrl

    /**
     * Optional values that are null are left out rather than sent empty.
     */
    private fun HttpUrl.Builder.addOpeningParams(
        cashierOpeningArguments: CashierOpeningArguments,
    ): HttpUrl.Builder {
        cashierOpeningArguments.country
            ?.let { addQueryParameter(COUNTRY_QUERY, it) }
        cashierOpeningArguments.couponCode
            ?.let { addQueryParameter(CODE_QUERY, it) }
        // -1 means no amount. Other values are integer-divided by 100, so 12345 becomes "123" and
        // 99 becomes "0".
        cashierOpeningArguments.amount
            .takeIf { it != -1L }
            ?.let { addQueryParameter(AMOUNT_QUERY, (it / 100).toString()) }
        addQueryParameter(APP_ID_QUERY, app.contextutil.AppSource.getAppId(context))
        addQueryParameter(APPSFLYER_ID_QUERY, appsflyerIdProvider.alias)
        advertisingIdLoader.advertisingInfo?.id?.let {
            addQueryParameter(ADVERTISING_ID_QUERY, it)
        }
        instanceIdLoader.appInstanceId?.let {
            addQueryParameter(APP_INSTANCE_ID_QUERY, it)
        }
        addQueryParameter(OPEN_TIME_QUERY, serverTimeProvider.serverTimeMs.toString())
        addQueryParameter(PREFETCH_QUERY, cashierPrefetchConfig.getEnabledFlag())
        return this
    }

    /**
     * Produces, for example, /api/v2/cashier/payment/<handler>, or /api/v2/cashier/payment with no
     * trailing segment when handler is null.
     */
    private fun HttpUrl.Builder.addPathSegments(
        cashierOpeningArguments: CashierOpeningArguments,
    ): HttpUrl.Builder {
        addPathSegment(ACTION_PARAMETER_V2)
        addPathSegment(ACTION_PARAMETER)
        // getValue throws NoSuchElementException for an action missing from actionPaths; inside
        // buildCashierUrl that surfaces as CashierException2.
        addPathSegment(actionPaths.getValue(cashierOpeningArguments.action))
        cashierOpeningArguments.handler?.let(this::addPathSegment)
        return this
    }

    /**
     * If there is no token, requireNotNull throws IllegalArgumentException before any cookie is
     * written, although cookie acceptance has already been switched on. The leading dot in the
     * domain makes each cookie apply to the API host and its subdomains, with path / covering
     * every page.
     */
    fun setCashierCookies(cookieManager: CookieManager, cashierUrl: String) {
        cookieManager.setAcceptCookie(true)
        requireNotNull(authTokenUseCase.getToken())
            .let { authtoken ->
                mapOf(
                    "authtoken" to authtoken,
                    "device_id" to deviceIdProvider.alias,
                    "device_type" to "android",
                    "authorization_version" to "2",
                ).forEach { (key, value) ->
                    cookieManager.setCookie(
                        cashierUrl,
                        String.format("%s=%s; domain=.%s; path=/", key, value, apiProvider.host),
                    )
                }
            }
    }

    fun isCashierUrl(url: Uri): Boolean = url.toString().startsWith(baseUrl)

    /**
     * Any throwable raised while building, including one from an identifier provider or an unknown
     * action, leaves this method as a CashierException2 wrapping it.
     */
    fun buildCashierUrl(
        cashierOpeningArguments: CashierOpeningArguments,
    ): String = runCatching {
        // The server setting as given (scheme, host and port), else https on the API host. A host
        // that does not parse gives null, which becomes CashierException(host). That exception is
        // also caught by runCatching and wrapped again.
        ((app.api2.EndpointProvider.server ?: "https://${apiProvider.host}") + "/api")
            .toHttpUrlOrNull()?.newBuilder()
            ?.addPathSegments(cashierOpeningArguments)
            ?.addOpeningParams(cashierOpeningArguments)
            ?.let(commonInterceptor::addLocaleAndVersion)
            ?.build()
            ?.toString()
            ?: throw CashierException2(apiProvider.host)
    }.getOrElse { throw CashierException2(it) }

    private companion object {
        const val ACTION_PARAMETER = "cashier"
        private const val ACTION_PARAMETER_V2 = "v2"

        /**
         * Only these two action keys are accepted by addPathSegments.
         */
        val actionPaths = mapOf(
            "payment_action" to "payment",
            "payout_action" to "payout",
        )

        const val PREFETCH_QUERY = "prefetch"
        const val APP_ID_QUERY = "app_id"
        const val APPSFLYER_ID_QUERY = "appsflyer_id"
        const val ADVERTISING_ID_QUERY = "advertising_id"
        const val APP_INSTANCE_ID_QUERY = "app_instance_id"
        const val COUNTRY_QUERY = "country"
        const val CODE_QUERY = "code"
        const val AMOUNT_QUERY = "amount"
        const val OPEN_TIME_QUERY = "open_time"
    }
}

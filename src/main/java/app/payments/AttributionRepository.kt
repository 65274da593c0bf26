package app.payments

import android.content.Context
import app.attribution.AppsFlyerAliasProvider
import app.cookies.requestUrl
import app.device.AppIdResolver
import app.network.ApiServices
import app.network.CookieProvider
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader

internal class AttributionRepository(
	private val context: Context,
	private val apiServiceProvider: ApiServices,
	private val advertisingIdLoader: AdvertisingIdLoader,
	private val appsFlyerDeviceIdProvider: AppsFlyerAliasProvider,
	private val googleAppInstanceIdLoader: FirebaseInstanceIdLoader
) {

	/**
	 * A getter, so every access rebuilds the map and reads the current ids; advertising_id is null
	 * while no advertising info is loaded.
	 */
	private val attributionParams: Map<String, Any?> get() = mapOf(
		"app_id" to AppIdResolver.getSafeAppId(context),
		"appsflyer_id" to appsFlyerDeviceIdProvider.getAlias(),
		"app_version" to 6240000,
		"advertising_id" to advertisingIdLoader.advertisingInfo?.id,
		"app_instance_id" to googleAppInstanceIdLoader.appInstanceId
	)

	fun fetchAttribution(): CookieProvider {
		// Only this request's URL is used, so empty query and header maps are passed.
		val requestActivate = apiServiceProvider.paymentsApiService.fetchPaymentMethodLinks(emptyMap(), emptyMap())
		return CookieProvider(
			url = requestActivate.requestUrl(),
			params = attributionParams
		)
	}

	companion object

}

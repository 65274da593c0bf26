/*
 * Builds cookie data for the payments endpoint: the URL comes from a payments request made with
 * empty maps, and the cookies come from the current app, alias, advertising and app-instance ids
 * plus a constant app_version.
 */
package app.payments

import android.content.Context
import app.money.AliasProvider
import app.cookies.requestUrl
import app.device.AppIdResolver
import app.network.ApiServices
import app.network.CookieData
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader

class AttributionRepository(
	private val context: Context,
	private val apiServiceProvider: ApiServices,
	private val advertisingIdLoader: AdvertisingIdLoader,
	private val appsFlyerDeviceIdProvider: AliasProvider,
	private val googleAppInstanceIdLoader: FirebaseInstanceIdLoader
) {

	/**
	 * This is a getter, so every read queries the loaders again and picks up ids that load later.
	 */
	private val attributionParams: Map<String, Any?> get() = mapOf(
		"app_id" to AppIdResolver.getSafeAppId(context),
		"appsflyer_id" to appsFlyerDeviceIdProvider.getAlias(),
		"app_version" to 6240000,
		"advertising_id" to advertisingIdLoader.advertisingInfo?.id,
		"app_instance_id" to googleAppInstanceIdLoader.appInstanceId
	)

	/**
	 * Example: with no advertising info, four cookies remain.
	 */
	fun fetchAttribution(): CookieData {
		val requestActivate = apiServiceProvider.paymentsApiService.createPayment(emptyMap(), emptyMap())
		return CookieData(
			httpUrl = requestActivate.requestUrl,
			// Null ids are skipped, as saveCookies would skip them.
			cookies = attributionParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
		)
	}

	companion object

}

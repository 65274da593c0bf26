/*
 * Builds the install request by copying the stored conversion data and adding the app id,
 * AppsFlyer id, channel, advertising id and app instance id.
 */
package app.install

import android.content.Context
import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.data.types.InstallRequestData
import app.contextutil.Channel
import app.identity.AdvertisingIdLoader
import app.identity.FirebaseInstanceIdLoader
import app.money.AliasProvider

class InstallRequestFactory(
    private val context: Context,
    private val advertisingIdLoader: AdvertisingIdLoader,
    private val instanceIdLoader: FirebaseInstanceIdLoader,
    private val appsflyerIdProvider: AliasProvider
) {

    fun buildRequest(installConversionData: InstallConversionData): InstallRequestData {
        // Copying into a new HashMap leaves the stored conversion data untouched. Each added key
        // overwrites any conversion entry with the same name.
        val requestMap = HashMap<String, Any?>(installConversionData.data).apply {
            put("app_id", "com.mimenex.trading")
            put("appsflyer_id", appsflyerIdProvider.alias)
            put("channel", Channel.resolve(context))
            // This is null when no advertising info is loaded, and the map then keeps the key with
            // a null value.
            put("advertising_id", advertisingIdLoader.advertisingInfo?.id)
            put("app_instance_id", instanceIdLoader.appInstanceId)
        }

        @Suppress("UNCHECKED_CAST")
        return InstallRequestData(requestMap as Map<String, Any>)
    }

    companion object
}

/*
 * Builds the analytics parameter map for a deposit from a DepositOffer, adding the app id from the
 * Context and the device alias from the injected AliasProvider. ralsaLorParams adds a separate
 * repeat flag.
 */
package app.cashier.deposit

import android.content.Context
import app.contextutil.AppIdResolver
import app.money.AliasProvider
import deposit.offer.DepositOffer

class DepositAnalyticsParams(
    private val context: Context,
    private val appsFlyerDeviceIdProvider: AliasProvider
) {

    fun buildAnalyticsParams(
        offer: DepositOffer,
        additionalInfo: Map<String, String>,
        fingerprint: Map<String, Any?>
    ): Map<String, Any> {
        val amount = offer.amount / 100
        val bonusType = bonusType(offer.bonus, offer.coupon.isNotEmpty())
        val getCoupon = offer.coupon.isNotEmpty()

        // The entries of additionalInfo are added last, so a key that is also built here (for
        // example "amount") takes the value from additionalInfo.
        return mapOf(
            "handler" to offer.handler,
            "coupon_code" to offer.coupon,
            "country_iso" to offer.countryIso,
            "app_id" to AppIdResolver.getAppId(context),
            "appsflyer_id" to appsFlyerDeviceIdProvider.alias,
            "amount" to amount,
            "bonus" to bonusType,
            "get_bonus" to offer.bonus,
            "get_coupon" to getCoupon,
            "fingerprint" to fingerprint
        ) + additionalInfo
    }

    /**
     * Bonus is checked before coupon, so bonus=true with a coupon present still yields "bonus".
     */
    private fun bonusType(bonus: Boolean, coupon: Boolean) = when {
        bonus -> "bonus"
        coupon -> "coupon"
        else -> "none"
    }

    /**
     * Returns an empty map when false, so a caller can add the result with + and nothing changes.
     */
    fun ralsaLorParams(isRalsaLor: Boolean): Map<String, Any> =
        if (isRalsaLor) mapOf("repeat" to true) else emptyMap()

    companion object

}

/*
 * Builds expiration annotation data from the current server time, an expiration and an optional
 * last quote, while subclasses decide whether the purchase and expiration markers are visible.
 */
package app.expiration

import app.core2.ServerTimeProvider
import app.ohlc.OhlcQuote
import DorlaTor.Expiration
import kotlin.math.max

abstract class ExpirationAnnotationProvider(
    protected val serverTimeProvider: ServerTimeProvider
) {

    open fun buildAnnotation(
        lastOhlcQuote: OhlcQuote?,
        expiration: Expiration
    ): ExpirationAnnotationVO {
        val currentServerTime = serverTimeProvider.getServerTimeMs()
        // Annotations are never placed before the last quote (or the current server time without one)
        val min = lastOhlcQuote?.createdAt?.time ?: currentServerTime
        val rawExpirationTimeMs = expiration.atTime(currentServerTime).time
        // Purchase closes leadMs before expiration; for example, an expiration at 60000 with
        // leadMs 30000 puts the purchase at 30000.
        val rawPurchaseTimeMs = rawExpirationTimeMs - expiration.leadMs
        return ExpirationAnnotationVO(
            isPurchaseVisible = this.isPurchaseVisible(expiration),
            isExpirationVisible = this.isExpirationVisible(expiration),
            purchaseTimeMs = max(rawPurchaseTimeMs, min),
            expirationTimeMs = max(rawExpirationTimeMs, min),
            timeToPurchaseMs = rawPurchaseTimeMs - currentServerTime,
            timeToExpirationMs = rawExpirationTimeMs - currentServerTime
        )
    }

    abstract fun isPurchaseVisible(expiration: Expiration): Boolean

    abstract fun isExpirationVisible(expiration: Expiration): Boolean
}

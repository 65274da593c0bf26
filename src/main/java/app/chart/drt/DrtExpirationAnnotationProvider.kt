/*
 * Builds the expiration annotation for the DRT chart. While the tracker reports a current DRT
 * deal, the annotation spans that deal's range start to its finish. Otherwise building falls back
 * to the base provider's quote-based annotation. The overrides at the end keep the purchase marker
 * hidden and the expiration marker shown.
 */
package app.chart.drt

import com.mimenex.trading.data.types.deal.DrtDeal
import app.trading.drt.DrtDealTracker
import app.expiration.ExpirationAnnotation
import app.expiration.ExpirationAnnotationProvider
import DorlaTor.Expiration
import app.ohlc.OhlcQuote
import app.core2.ServerTimeProvider

class DrtExpirationAnnotationProvider(
    serverTimeProvider: ServerTimeProvider,
    private val drtDealUseCase: DrtDealTracker
) : ExpirationAnnotationProvider(serverTimeProvider) {

    /**
     * Time to purchase is fixed at 0 here. For example, with finishedAt at 10,000 ms and server
     * time at 7,500 ms, time to expiration is 2,500 ms.
     */
    private fun createDealRange(
        currentDrtDeal: DrtDeal,
        expiration: Expiration
    ): ExpirationAnnotation {
        // The corridor runs from the deal's range start to its finish; time to expiration stays
        // at zero once server time passes finishedAt.
        return ExpirationAnnotation(
            isPurchaseVisible = isPurchaseVisible(expiration),
            isExpirationVisible = isExpirationVisible(expiration),
            purchaseTimeMs = currentDrtDeal.rangeStartedAt.time,
            expirationTimeMs = currentDrtDeal.finishedAt.time,
            timeToPurchaseMs = 0L,
            timeToExpirationMs = (currentDrtDeal.finishedAt.time - serverTimeProvider.serverTimeMs).coerceAtLeast(0L)
        )
    }

    override fun buildAnnotation(
        lastOhlcQuote: OhlcQuote?,
        expiration: Expiration
    ): ExpirationAnnotation {
        // The inner return leaves buildAnnotation directly. The elvis branch runs only when
        // currentDrtDeal is null, which is read fresh on every build.
        return drtDealUseCase.currentDrtDeal?.let { drtDeal ->
            return createDealRange(drtDeal, expiration)
        }?: super.buildAnnotation(lastOhlcQuote, expiration)
    }

    /**
     * createDealRange reads these overrides, so a deal annotation never shows the purchase marker
     * and always shows the expiration marker.
     */
    override fun isPurchaseVisible(expiration: Expiration) = false

    override fun isExpirationVisible(expiration: Expiration) = true
}

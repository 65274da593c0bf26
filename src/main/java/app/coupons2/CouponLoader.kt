/*
 * Resolves a coupon id to dialog content. Subclasses supply the cached list, the id match, the
 * content builder and the fetch. processCoupon searches the cache and emits a match to the shared
 * flow. On a miss it fetches once on the IO dispatcher, then searches again.
 */
package app.coupons2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.bonus2.BonusCategory

abstract class CouponLoader<N>(
    private val sourceType: BonusCategory,
    private val coupons: MutableSharedFlow<CouponDialogContent>
) {
    abstract fun getCoupons(): List<N>
    abstract fun matchesCoupon(id: String, coupon: N): Boolean
    abstract fun buildContent(id: String, coupon: N): CouponDialogContent
    abstract suspend fun fetchCoupons()

    /**
     * An empty cache goes straight to loading, so it skips the search.
     */
    suspend fun processCoupon(id: String, canTryToLoad: Boolean) {
        if (getCoupons().isEmpty()) {
            loadCoupon(id, canTryToLoad)
            return
        }
        val matched = getCoupons().firstOrNull { matchesCoupon(id, it) }
        if (matched != null) {
            coupons.emit(buildContent(id, matched))
        } else {
            loadCoupon(id, canTryToLoad)
        }
    }

    private suspend fun loadCoupon(id: String, canTryToLoad: Boolean) {
        if (!canTryToLoad) {
            // Example: processCoupon("7", true) with "7" absent fetches, retries with false, and
            // throws here if "7" is still missing.
            throw NoSuchElementException("$sourceType $id can't be loaded")
        }
        withContext(Dispatchers.IO) { fetchCoupons() }
        // Look the id up again after fetching, without allowing another load
        processCoupon(id, false)
    }
}

/*
 * Stores the set of explored coupon ids in preferences and sends every saved set into a shared
 * flow for observers. Reads go to preferences, and refresh sends the stored set again.
 */
package app.coupons

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import solbeVia.replayedSharedFlow

class CouponRepository(
    private val exploredCouponsPrefs: ExploredCouponsPreferences
) {
    private val mutableCoupons: MutableSharedFlow<Set<String>> = replayedSharedFlow()
    private val coupons: SharedFlow<Set<String>> = mutableCoupons

    private fun setCachedCoupons(coupons: Set<String>) {
        mutableCoupons.tryEmit(coupons)
    }

    fun getCoupons(): Set<String> = exploredCouponsPrefs.coupons

    fun saveCoupons(coupons: Set<String>) {
        // Preferences are written before the emit, so a collector that calls getCoupons sees the
        // new set.
        exploredCouponsPrefs.coupons = coupons
        setCachedCoupons(coupons)
    }

    fun addCoupon(id: String) {
        // The new set merges id with the stored ids, so adding an id that is already there leaves
        // the contents unchanged.
        saveCoupons(
            mutableSetOf(id).also { coupons ->
                coupons.addAll(getCoupons())
            }
        )
    }

    fun refresh() {
        setCachedCoupons(getCoupons())
    }

    fun getCouponsFlow(): SharedFlow<Set<String>> = coupons
}

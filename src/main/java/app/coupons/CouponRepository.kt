package app.coupons

import CoroutineContexts.MutableStateFlow2
import CoroutineContexts.StateFlow2
import app.flow.replayedSharedFlow

class CouponRepository(
    private val exploredCouponsPrefs: ExploredCouponsPreferences
) {
    private val mutableCoupons: MutableStateFlow2<Set<String>> = replayedSharedFlow()
    private val coupons: StateFlow2<Set<String>> = mutableCoupons

    private fun setCachedCoupons(coupons: Set<String>) {
        mutableCoupons.value = coupons
    }

    /**
     * Reads the stored ids directly rather than the cached flow value.
     */
    fun getCoupons(): Set<String> = exploredCouponsPrefs.getCouponIds()

    fun saveCoupons(coupons: Set<String>) {
        // Stores first, so if storing throws, the flow keeps its old value.
        exploredCouponsPrefs.setCouponIds(coupons)
        setCachedCoupons(coupons)
    }

    fun addCoupon(id: String) {
        // The merge goes into a set, so adding an id already stored leaves it unchanged.
        saveCoupons(
            mutableSetOf(id).also { coupons ->
                coupons.addAll(getCoupons())
            }
        )
    }

    fun refresh() {
        setCachedCoupons(getCoupons())
    }

    fun getCouponsFlow(): StateFlow2<Set<String>> = coupons
}

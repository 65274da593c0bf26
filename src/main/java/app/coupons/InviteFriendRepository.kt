/*
 * Keeps an in-memory list of active coupons of one type and publishes each new list to a shared
 * flow. Updates come from the incoming flow collected in init, from loadCoupons replacing the
 * whole list, and from removeExpired. All of them go through setCoupons, so the stored list and
 * the emitted one match.
 */
package app.coupons

import com.mimenex.trading.data.rest.api.response.Coupon
import flowutil.replayedSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Holds active coupons of one type.
 */
class InviteFriendRepository<T : Coupon>(
    scope: CoroutineScope,
    private val couponType: String,
    couponFlow: Flow<T>
) {

    private val couponFlow = replayedSharedFlow<List<T>>()
    private var coupons = emptyList<T>()

    init {
        scope.launch {
            couponFlow
                .filter { it.coupon.type == couponType }
                .collect(::collectCoupon)
        }
    }

    private fun collectCoupon(coupon: T) {
        // An issued coupon is appended even if its id is already listed; any other status leaves
        // the list unchanged.
        when (coupon.coupon.status) {
            "issued" -> addCoupon(coupon)
            "received" -> replaceCoupon(coupon)
            in CLOSED_STATUSES -> removeCoupon(coupon.coupon.id)
        }
    }

    private fun addCoupon(coupon: T) {
        setCoupons(coupons + coupon)
    }

    private fun replaceCoupon(newCoupon: T) {
        val coupon = coupons.find { it.coupon.id == newCoupon.coupon.id }
        // With no matching id, received acts as an add; otherwise the old entry is dropped and the
        // new one moves to the end.
        setCoupons(if (coupon == null) coupons + newCoupon
        else coupons - coupon + newCoupon)
    }

    private fun removeCoupon(id: String) {
        val coupon = coupons.find { it.coupon.id == id }
        coupon?.let { setCoupons(coupons - it) }
    }

    private fun setCoupons(coupons: List<T>) {
        this.coupons = coupons
        this.couponFlow.tryEmit(coupons)
    }

    fun getCoupons(): List<T> = coupons

    fun loadCoupons(coupons: List<Coupon>) {
        setCoupons(coupons.asSequence().filter { isActiveOfType(it) }.map { it as T }.toList())
    }

    fun removeExpired(currentTime: Long) {
        // Only a validTo strictly before currentTime expires a coupon; one ending exactly then
        // stays.
        val expired = coupons.asSequence().filter { it.coupon.validTo.time < currentTime }
        // When nothing expired, no unchanged list is emitted.
        if (expired.count() != 0) {
            setCoupons(coupons - expired)
        }
    }

    private fun isActiveOfType(coupon: Coupon): Boolean {
        return coupon.coupon.type == couponType &&
                coupon.coupon.status !in CLOSED_STATUSES
    }

    fun getCouponFlow(): Flow<List<T>> = couponFlow

    companion object {
        const val CAPACITY = 8
        private val CLOSED_STATUSES = setOf("used", "declined")
    }
}

package app.coupons

import com.mimenex.trading.data.rest.api.response.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The coupons of one type: filled from the coupon list the server returns, kept current by the
 * socket's coupon updates (a coupon with a known id replaces the old one), expired ones dropped.
 */
class CouponStore<T : Coupon>(
    scope: CoroutineScope,
    private val type: String,
    updates: Flow<T>,
) {
    private val state = MutableStateFlow<List<T>>(emptyList())

    init {
        updates.filter { it.coupon.type == type }.onEach { coupon -> state.update { list -> list.filter { it.coupon.id != coupon.coupon.id } + coupon } }
            .launchIn(scope)
    }

    fun coupons(): List<T> = state.value

    fun couponsFlow(): StateFlow<List<T>> = state

    @Suppress("UNCHECKED_CAST")
    fun loadCoupons(coupons: List<Coupon>) {
        state.value = coupons.filter { it.coupon.type == type } as List<T>
    }

    fun removeExpired(currentTime: Long) {
        state.update { list -> list.filter { it.coupon.validTo.time > currentTime } }
    }
}

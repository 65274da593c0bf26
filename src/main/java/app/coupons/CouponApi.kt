/*
 * Suspending wrappers over the authorized API service for coupon operations. Each method sends one
 * request, waits for it through awaitResponse and, where it returns a value, hands back the
 * response's data field. The trading and cashier lists come from one endpoint, chosen by a
 * category string, while redeem and delete return nothing.
 */
package app.coupons

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.types.CashierCouponData
import com.mimenex.trading.data.types.CashierDepositRiscFreeTrades

class CouponApi(private val apiServiceProvider: ApiServices) {

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    /**
     * Passes the coupon code and deposit amount straight to the free-deals calculation and returns
     * its data.
     */
    suspend fun fetchRiskFreeTrades(
        code: String,
        amount: Long
    ): CashierDepositRiscFreeTrades =
        apiServiceProvider.authorizedApiService
            .calculateDepositFreeDeals(code, amount)
            .awaitResponse().data

    /**
     * The trading and cashier lists differ only in the category string passed to getCoupons.
     */
    suspend fun fetchTradingCoupons(): List<Coupon> =
        apiServiceProvider.authorizedApiService
            .getCoupons("trading")
            .awaitResponse().data

    suspend fun fetchCashierCoupons(): List<Coupon> =
        apiServiceProvider.authorizedApiService
            .getCoupons("cashier")
            .awaitResponse().data

    /**
     * Applies a coupon by its id.
     */
    suspend fun applyCoupon(id: String) {
        // The response is awaited but its content is dropped, so a return only means the call
        // completed.
        apiServiceProvider.authorizedApiService.redeemCoupon(id).awaitResponse()
    }

    /**
     * Removes a coupon by its id.
     */
    suspend fun removeCoupon(id: String) {
        apiServiceProvider.authorizedApiService.deleteCoupon(id).awaitResponse()
    }

    /**
     * Fetches a specific coupon by its code.
     */
    suspend fun fetchCashierCoupon(code: String): CashierCouponData =
        apiServiceProvider.authorizedApiService.checkCoupon(code).awaitResponse().data
}

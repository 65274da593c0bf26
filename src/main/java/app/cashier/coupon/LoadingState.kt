/*
 * Data-free coupon state emitted while a coupon request runs.
 */
package app.cashier.coupon

internal object LoadingState : CouponState

/*
 * Wraps another Throwable as the cause of a coupon error.
 */
package app.coupons2

class CouponException(cause: Throwable) : Throwable(cause)

/*
 * Declares a Throwable subclass that takes no message or cause.
 */
package app.coupons

class CouponError : Throwable()

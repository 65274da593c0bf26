/*
 * Declares another Throwable subclass with no message or cause.
 */
package app.coupons

class CouponException : Throwable()

/*
 * Sealed marker for coupon payloads, so implementers must share this module and package.
 */
package com.mimenex.trading.data.types

sealed interface CouponData

/*
 * Extends Transaction with commission, handler, coupon code, processing time, error code and
 * pending time.
 */
package com.mimenex.trading.data.types

interface UserTransaction : Transaction {
    val commission: Double?
    val handler: String
    val handlerName: String
    val couponCode: String?
    val processedAt: Long
    val errorCode: String?
    val pendingTime: PendingTime?

    enum class ErrorCodeType(val key: String) {
        // Each constant keeps a lowercase string in key, distinct from its enum name.
        PAYMENT_LIMITS("payment_limits"),
        KYC_REQUIRED("kyc_required"),
        LOW_BALANCE("low_balance"),
        TURNOVER("turnover"),
        NO_REASON("no_reason")
    }
}

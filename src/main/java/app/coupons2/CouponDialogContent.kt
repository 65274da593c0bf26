/*
 * Immutable texts and accept-button state for one coupon dialog, emitted by CouponLoader.
 */
package app.coupons2

class CouponDialogContent(
    val activateBefore: String,
    val addFundsTitle: String,
    val addFunds: String,
    val addedLeverage: String,
    val acceptBonusValue: String,
    val description: String,
    val isAcceptButtonEnabled: Boolean
)

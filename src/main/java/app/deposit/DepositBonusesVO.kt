/*
 * Holds deposit and coupon bonus amounts as Long values alongside their display texts.
 */
package app.deposit

/**
 * Unless given, bonus info is visible and no warning text is set.
 */
data class DepositBonusesVO(
    val selectedBonusType: String,
    val withoutBonusSum: String,
    val depositBonusAmount: Long,
    val depositBonusText: String,
    val depositBonusAmountText: String,
    val couponBonusAmount: Long,
    val couponBonusText: String,
    val couponBonusAmountText: String,
    val couponBonusLinkText: String,
    val isBonusesInfoVisible: Boolean = true,
    val warningText: String? = null
)

package app.bonus

import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData

/**
 * The deposit bonus of a deposit-risk-free-trades coupon, by the same rules as the general coupons
 * ([CouponBonusCalculator2]): the coupon's percent applies once the deposit reaches its minimum
 * amount, and only up to its sum limit when it has one.
 */
class DepositRiskFreeTradesCalculator {

    /** The bonus money: 5000 at 20 % gives 1000; with a sum limit of 3000, 600. */
    fun calculateBonus(moneyAmount: Long, coupon: DepositRiskFreeTradesCouponData): Long {
        val bonusBase = coupon.sumLimit?.let { minOf(moneyAmount, it) } ?: moneyAmount
        return (bonusBase * calculateStake(moneyAmount, coupon) / 100.0).toLong()
    }

    /** The bonus percent the deposit gets: 0 below the coupon's minimum deposit. */
    fun calculateStake(moneyAmount: Long, coupon: DepositRiskFreeTradesCouponData): Long =
        if (moneyAmount >= coupon.minDepositAmount) coupon.bonus else 0L

    /** The deposit the coupon asks for. */
    fun calculateWinnings(coupon: DepositRiskFreeTradesCouponData): Long = coupon.minDepositAmount
}

/*
 * Forwards bonus, stake and winnings calculations for a coupon list to one of two calculators,
 * chosen by the type of the first coupon. General coupons are passed on as the list filtered to
 * general coupons, while a deposit risk-free trades coupon is passed on alone. The when
 * expressions have no else branch, so these two types must cover every CouponData.
 */
package app.bonus

import com.mimenex.trading.data.types.CouponData
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData

class CouponBonusCalculator(
    private val generalCouponBonusCalculator: GeneralCouponBonusCalculator,
    private val depositRiskFreeTradesCouponBonusCalculator: DepositRiskFreeTradesCalculator
) {
    fun calculateBonus(moneyAmount: Long, coupons: List<CouponData>) : Long {
        // An empty list makes first() throw NoSuchElementException. In a mixed list the first
        // coupon decides: general-first drops the other types, and risk-free-first ignores
        // everything after it.
        return when (coupons.first()) {
            is GeneralCouponData ->
                generalCouponBonusCalculator.calculateBonusAmount(moneyAmount, coupons.filterIsInstance<GeneralCouponData>())
            is DepositRiskFreeTradesCouponData ->
                depositRiskFreeTradesCouponBonusCalculator.calculateBonus(moneyAmount, coupons.first() as DepositRiskFreeTradesCouponData)
        }
    }

    fun calculateStake(moneyAmount: Long, coupons: List<CouponData>) : Long {
        // The general branch takes its stake from getCouponBonus.
        return when (coupons.first()) {
            is GeneralCouponData ->
                generalCouponBonusCalculator.getCouponBonus(moneyAmount, coupons.filterIsInstance<GeneralCouponData>())
            is DepositRiskFreeTradesCouponData ->
                depositRiskFreeTradesCouponBonusCalculator.calculateStake(moneyAmount, coupons.first() as DepositRiskFreeTradesCouponData)
        }
    }

    fun calculateWinnings(moneyAmount: Long, coupons: List<CouponData>) : Long {
        // Winnings for a risk-free coupon depend only on the coupon, not on moneyAmount.
        return when (coupons.first()) {
            is GeneralCouponData ->
                generalCouponBonusCalculator.getCouponAmount(moneyAmount, coupons.filterIsInstance<GeneralCouponData>())
            is DepositRiskFreeTradesCouponData ->
                depositRiskFreeTradesCouponBonusCalculator.calculateWinnings(coupons.first() as DepositRiskFreeTradesCouponData)
        }
    }
}

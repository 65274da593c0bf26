package app.bonus

import com.mimenex.trading.data.types.GeneralCouponData
import org.junit.Assert.assertEquals
import org.junit.Test

/** The coupon bonus of the cashier: stake, bonus money and required deposit of general coupons. */
class CouponBonusCalculatorTest {

    private val calculator = CouponBonusCalculator(GeneralCouponBonusCalculator(), DepositRiskFreeTradesCalculator())

    // 20% from 100.00, 40% from 500.00 (amounts in cents), listed unsorted
    private val coupons = listOf(GeneralCouponData(10_000, 2, 20), GeneralCouponData(50_000, 3, 40))

    @Test
    fun theLargestReachedThresholdGivesTheStakeAndTheBonus() {
        assertEquals(40L, calculator.calculateStake(60_000, coupons))
        assertEquals(24_000L, calculator.calculateBonus(60_000, coupons))
        assertEquals(0L, calculator.calculateStake(9_999, coupons))
    }

    @Test
    fun theRequiredDepositFallsBackToTheSmallestThreshold() {
        assertEquals(50_000L, calculator.calculateWinnings(60_000, coupons))
        assertEquals(10_000L, calculator.calculateWinnings(5_000, coupons))
    }
}

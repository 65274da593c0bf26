package app.bonus

import com.mimenex.trading.data.rest.api.response.jsonapi.DepositBonus
import org.junit.Assert.assertEquals
import org.junit.Test

/** The deposit bonus of the cashier: the percent of the largest threshold the deposit reaches. */
class DepositBonusCalculatorTest {

    private val calculator = DepositBonusCalculator()

    // 10% from 100.00, 30% from 500.00, 50% from 1000.00 (amounts in cents), listed unsorted
    private val bonuses = listOf(DepositBonus(50_000, 30), DepositBonus(10_000, 10), DepositBonus(100_000, 50))

    @Test
    fun theLargestReachedThresholdGivesThePercent() {
        assertEquals(0L, calculator.getDepositBonus(9_999, bonuses))
        assertEquals(10L, calculator.getDepositBonus(10_000, bonuses))
        assertEquals(30L, calculator.getDepositBonus(99_999, bonuses))
        assertEquals(50L, calculator.getDepositBonus(250_000, bonuses))
    }

    @Test
    fun theBonusAmountIsThatPercentOfTheDeposit() {
        assertEquals(18_000L, calculator.calculateBonusAmount(60_000, bonuses))
        assertEquals(0L, calculator.calculateBonusAmount(5_000, bonuses))
    }
}

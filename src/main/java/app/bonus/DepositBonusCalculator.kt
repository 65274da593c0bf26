/*
 * Finds the deposit bonus tier with the largest amount the money reaches by sorting tiers largest
 * first. It applies that tier's bonus as a percentage and truncates the result toward zero.
 */
package app.bonus

import com.mimenex.trading.data.rest.api.response.jsonapi.DepositBonus

class DepositBonusCalculator {

  private fun findLargestBonusUpTo(
    coupons: List<DepositBonus>,
    moneyAmount: Long,
  ): DepositBonus? {
    val sortedCoupons = coupons.sortedWith(DepositBonusDescComparator())
    return sortedCoupons.find { coupon -> moneyAmount >= coupon.amount }
  }

  fun calculateBonusAmount(
    moneyAmount: Long,
    coupons: List<DepositBonus>,
  ): Long = (moneyAmount * getDepositBonus(moneyAmount, coupons) / 100.0).toLong()

  fun getDepositBonus(
    moneyAmount: Long,
    coupons: List<DepositBonus>,
  ): Long = findLargestBonusUpTo(coupons, moneyAmount)?.bonus ?: 0L

  private class DepositBonusDescComparator : Comparator<DepositBonus> {
    override fun compare(a: DepositBonus, b: DepositBonus): Int {
      return compareValues(b.amount, a.amount)
    }
  }

  companion object {}
}

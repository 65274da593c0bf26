/*
 * Maps a money amount to a coupon tier and its bonus. Each private finder sorts coupons by amount,
 * largest first, and takes the first one whose amount the money reaches, which is the largest
 * qualifying tier. calculateBonusAmount then applies that tier's bonus as a percentage.
 */
package app.bonus

import com.mimenex.trading.data.types.GeneralCouponData

class CouponBonusCalculator2 {

  // Falls back to the smallest coupon when the amount is below every threshold
  private fun findCouponForAmount(
    coupons: List<GeneralCouponData>,
    moneyAmount: Long,
  ): GeneralCouponData {
    val sortedCoupons = coupons.sortedWith(CouponAmountSortComparator())
    // For tiers 1000 and 500, an amount of 700 yields 500, and so does 300, by the fallback. An
    // empty list makes last() throw NoSuchElementException.
    return sortedCoupons.find { coupon -> moneyAmount >= coupon.amount } ?: sortedCoupons.last()
  }

  private fun findLargestCouponUpTo(
    coupons: List<GeneralCouponData>,
    moneyAmount: Long,
  ): GeneralCouponData? {
    val sortedCoupons = coupons.sortedWith(CouponAmountDescComparator())
    return sortedCoupons.find { coupon -> moneyAmount >= coupon.amount }
  }

  fun calculateBonusAmount(
    moneyAmount: Long,
    coupons: List<GeneralCouponData>,
  ): Long = (moneyAmount * getCouponBonus(moneyAmount, coupons) / 100.0).toLong()

  fun getCouponBonus(
    moneyAmount: Long,
    coupons: List<GeneralCouponData>,
  ): Long = findLargestCouponUpTo(coupons, moneyAmount)?.bonus ?: 0L

  fun getCouponAmount(
    moneyAmount: Long,
    coupons: List<GeneralCouponData>,
  ): Long = findCouponForAmount(coupons, moneyAmount).amount

  private class CouponAmountDescComparator : Comparator<GeneralCouponData> {
    override fun compare(a: GeneralCouponData, b: GeneralCouponData): Int {
      return compareValues(b.amount, a.amount)
    }
  }

  private class CouponAmountSortComparator : Comparator<GeneralCouponData> {
    override fun compare(a: GeneralCouponData, b: GeneralCouponData): Int {
      return compareValues(b.amount, a.amount)
    }
  }

  companion object {}
}

/*
 * Gathers the ids of all coupons offered by the trading and cashier sources into one set, saves
 * that set to the explored-coupons repository, then notifies the deposit banner component; a
 * single id can also be recorded on its own.
 */
package app.coupons

import com.mimenex.trading.data.rest.api.response.Coupon
import app.deposit.banner.DepositBannerViewModel2

class CouponIdsCollector(
    private val tradingCouponsRepository: CouponCache,
    private val cashierCouponsRepository: WelcomeBonusCoupons,
    private val exploredCouponsRepository: CouponRepository,
    private val unseenDepositBannerUseCase: DepositBannerViewModel2,
) {
  fun markCouponExplored(id: String) {
    exploredCouponsRepository.addCoupon(id)
  }

  fun refreshCouponIds() {
    // toSet collapses an id that appears in two sources into one entry, and the cashier coupon is
    // added only when it is non-null.
    val coupons = mutableListOf<Coupon>().apply {
      addAll(tradingCouponsRepository.depositBonuses())
      addAll(tradingCouponsRepository.bonuses())
      addAll(tradingCouponsRepository.freeDeals())
      addAll(tradingCouponsRepository.depositFreeDeals())
      cashierCouponsRepository.currentCoupon?.let(::add)
    }.map { it.coupon.id }.toSet()

    exploredCouponsRepository.saveCoupons(coupons)

    unseenDepositBannerUseCase.onBannerShown()
  }
}

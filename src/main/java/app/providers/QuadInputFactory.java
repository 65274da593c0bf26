package app.providers;

import app.cashier.coupon.CashierCoupons;
import app.deposit.offer.DepositOffers;
import app.bonus.CouponBonus;

public final class QuadInputFactory implements ProviderUtils.Factory2<CashierCoupons.CashierCouponPresenter2> {
  /**
   * Always throws; callers must use create with the four collaborators.
   */
  @Override
  public CashierCoupons.CashierCouponPresenter2 get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Arguments pass to createCashierCouponRepository in exactly this order.
   */
  public static CashierCoupons.CashierCouponPresenter2 create(CashierCoupons.CouponsRepository couponsRepository, DepositOffers.OfferBuilder offerRepository, CashierCoupons.CashierCouponRepository cashierCouponController, CouponBonus.CouponBonusCalculator couponBonusCalculator) {
    return ProviderUtils.Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierCouponRepository(couponsRepository, offerRepository, cashierCouponController, couponBonusCalculator));
  }
}

package app.providers;

import app.cashier.coupon.CashierCoupons;
import app.deposit.offer.DepositOffers;
import app.bonus.CouponBonus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuadInputFactory implements Factory<CashierCoupons.CashierCouponPresenter2> {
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
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierCouponRepository(couponsRepository, offerRepository, cashierCouponController, couponBonusCalculator));
  }
}

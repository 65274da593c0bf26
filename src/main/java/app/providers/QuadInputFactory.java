/*
 * Builds a CashierCouponPresenter2 from four coupon and offer collaborators through
 * BonusFactories.createCashierCouponRepository. No providers are stored, so only the static create
 * yields a value; get throws UnsupportedOperationException.
 */
package app.providers;

import app.cashier.coupon.CouponStateFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.bonus.CouponBonusCalculator;
import app.cashier.coupon.CashierCouponPresenter2;
import app.cashier.coupon.CashierCouponRepository;
import deposit.offer.OfferBuilder;

public final class QuadInputFactory implements Factory<CashierCouponPresenter2> {
  @Override
  public CashierCouponPresenter2 get() {
    throw new UnsupportedOperationException();
  }

  public static CashierCouponPresenter2 create(CouponStateFactory couponsRepository, OfferBuilder offerRepository, CashierCouponRepository cashierCouponController, CouponBonusCalculator couponBonusCalculator) {
    // The four arguments are forwarded in order. A null from the factory method becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierCouponRepository(couponsRepository, offerRepository, cashierCouponController, couponBonusCalculator));
  }
}

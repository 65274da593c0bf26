/*
 * Offers a CouponBonusCalculator only through the static provide, which joins a
 * CouponBonusCalculator2 and a DepositRiskFreeTradesCalculator through
 * BonusFactories.INSTANCE.createCouponBonusCalculator.
 */
package app.providers;

import app.bonus.CouponBonusCalculator;
import app.bonus.CouponBonusCalculator2;
import app.bonus.DepositRiskFreeTradesCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<CouponBonusCalculator> {
  // This factory holds no providers; the value is built through provide.
  @Override
  public CouponBonusCalculator get() {
    throw new UnsupportedOperationException();
  }

  public static CouponBonusCalculator provide(CouponBonusCalculator2 rawCalculator, DepositRiskFreeTradesCalculator riskFreeCalculator) {
    // A null from the bonus factory becomes a NullPointerException through checkNotNull.
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponBonusCalculator(rawCalculator, riskFreeCalculator));
  }
}

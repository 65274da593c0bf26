package app.providers;

import app.bonus.CouponBonusCalculator;
import app.bonus.CouponBonusCalculator2;
import app.bonus.DepositRiskFreeTradesCalculator;

public final class SessionFactory implements ProviderUtils.Factory2<CouponBonusCalculator> {
  // This factory holds no providers; the value is built through provide.
  @Override
  public CouponBonusCalculator get() {
    // get() always throws. Callers must obtain the calculator through provide, passing both
    // calculators directly.
    throw new UnsupportedOperationException();
  }

  public static CouponBonusCalculator provide(CouponBonusCalculator2 rawCalculator, DepositRiskFreeTradesCalculator riskFreeCalculator) {
    return ProviderUtils.Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponBonusCalculator(rawCalculator, riskFreeCalculator));
  }
}

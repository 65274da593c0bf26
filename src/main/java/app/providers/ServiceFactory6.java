package app.providers;

import app.bonus.DepositBonusCalculator;

public final class ServiceFactory6 implements ProviderUtils.Factory2<DepositBonusCalculator> {
  /**
   * Takes no inputs, so get() and direct callers both go through this one static path.
   */
  public static DepositBonusCalculator provideService() {
    return ProviderUtils.Preconditions.checkNotNull(
        BonusFactories.INSTANCE.createDepositBonusCalculator()
    );
  }

  @Override
  public DepositBonusCalculator get() {
    return provideService();
  }
}

/*
 * Provides a DepositBonusCalculator with no dependencies, taking it from the BonusFactories
 * singleton and rejecting null; get() simply forwards to the static method.
 */
package app.providers;

import app.bonus.DepositBonusCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory6 implements Factory<DepositBonusCalculator> {
  public static DepositBonusCalculator provideService() {
    return Preconditions.checkNotNull(
        BonusFactories.INSTANCE.createDepositBonusCalculator()
    );
  }

  @Override
  public DepositBonusCalculator get() {
    return provideService();
  }
}

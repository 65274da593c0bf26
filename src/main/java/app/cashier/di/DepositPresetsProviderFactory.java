package app.cashier.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositPresetsProviderFactory {
  public static deposit.presets.DepositPresetsProvider provide(
      app.status.StatusCalculator statusCalculator, deposit.presets.PresetItemsMapper presetItemsMapper) {
    // Arguments reach the module in declared order, and the result passes through
    // Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(CashierModule.INSTANCE.createDepositPresetsUseCase(
        statusCalculator, presetItemsMapper));
  }
}

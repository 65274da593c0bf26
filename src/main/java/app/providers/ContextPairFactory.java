package app.providers;

import android.content.Context;

import app.bonus.DepositBonusTextBuilder;
import app.currency.format.MoneyFormatting;
import dagger.internal.Preconditions;

public final class ContextPairFactory {
  /**
   * Static entry point that passes Context and MoneyFormatting unchanged to
   * BonusFactories.INSTANCE.createCashierBonusesMapper.
   */
  public static DepositBonusTextBuilder provideContextPair(Context context,
      MoneyFormatting moneyFormatting) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierBonusesMapper(context,
        moneyFormatting));
  }
}

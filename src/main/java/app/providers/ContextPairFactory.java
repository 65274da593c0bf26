/*
 * Holds only a static method that builds a DepositBonusTextBuilder through BonusFactories from a
 * Context and a currency formatter, failing on a null result.
 */
package app.providers;

import android.content.Context;

import app.bonus.DepositBonusTextBuilder;
import app.currency.format.CurrencyFormatter;
import dagger.internal.Preconditions;

public final class ContextPairFactory {
  public static DepositBonusTextBuilder provideContextPair(Context context,
      CurrencyFormatter moneyFormatting) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierFormatter(context,
        moneyFormatting));
  }
}

/*
 * Static helper that builds a DepositBonusTextBuilder from a Context and a CurrencyFormatter via
 * BonusFactories.INSTANCE.createCashierFormatter, throwing NullPointerException if that returns
 * null.
 */
package app.providers;

import android.content.Context;

import dagger.internal.Preconditions;
import app.bonus.DepositBonusTextBuilder;
import app.currency.format.CurrencyFormatter;

public final class ServiceFactory11 {
  public static DepositBonusTextBuilder provideSessionService(Context context, CurrencyFormatter currencyFormatter) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierFormatter(context, currencyFormatter));
  }
}

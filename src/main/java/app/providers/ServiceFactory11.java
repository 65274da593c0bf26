package app.providers;

import android.content.Context;

import app.currency.format.MoneyFormatting;
import dagger.internal.Preconditions;

public final class ServiceFactory11 {
  /**
   * There is no provider wiring here, so callers pass the Context and formatter directly.
   */
  public static CashierCoupons.CouponState provideSessionService(Context context, MoneyFormatting.CurrencyFormatter currencyFormatter) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierFormatter(context, currencyFormatter));
  }
}

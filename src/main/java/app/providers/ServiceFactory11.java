package app.providers;

import android.content.Context;

import dagger.internal.Preconditions;
import app.cashier.coupon.CouponState;
import app.currency.format.CurrencyFormatter;

public final class ServiceFactory11 {
  /**
   * There is no provider wiring here, so callers pass the Context and formatter directly.
   */
  public static CouponState provideSessionService(Context context, CurrencyFormatter currencyFormatter) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCashierFormatter(context, currencyFormatter));
  }
}

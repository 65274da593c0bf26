/*
 * Builds the SupportNavigator via CashierModuleFactory.createCashierNavigator from an Android
 * context and a SchemeLinkProcessor, throwing NullPointerException if the module yields null.
 */
package app.cashier.factory;

import android.content.Context;

import app.cashier.SupportNavigator;
import app.deeplink.SchemeLinkProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierNavigatorFactory {
   public static SupportNavigator create(Context context, SchemeLinkProcessor deeplinkHandler) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createCashierNavigator(context, deeplinkHandler));
   }
}

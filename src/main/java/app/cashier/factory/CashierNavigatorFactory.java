package app.cashier.factory;

import android.content.Context;

import app.cashier.CashierViewModels.SupportNavigator;
import app.deeplink.deeplink.DeeplinkHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierNavigatorFactory implements Factory<SupportNavigator> {
   /**
    * Returns the SupportNavigator that CashierModuleFactory builds from the Android context and
    * the deeplink handler.
    */
   public static SupportNavigator create(Context context, DeeplinkHandler deeplinkHandler) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE.createCashierNavigator(context, deeplinkHandler));
   }
}

/*
 * Creates the DepositOfferViewModel through CashierModuleFactory.createDepositInfoMessageUseCase
 * from an offer builder, a custom tabs launcher and the navigation controller.
 */
package app.cashier.factory;

import app.browser.tabs.CustomTabsLauncher;
import app.fullscreen.NavigationController;
import deposit.offer.OfferBuilder;
import deposit.offer2.DepositOfferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory {
   /**
    * Returns the module's instance as is, and only a null return is intercepted, as
    * NullPointerException.
    */
   public static DepositOfferViewModel create(OfferBuilder offerBuilder, CustomTabsLauncher listener, NavigationController navigationController) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createDepositInfoMessageUseCase(offerBuilder, listener, navigationController));
   }
}

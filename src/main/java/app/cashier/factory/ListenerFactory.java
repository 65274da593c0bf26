package app.cashier.factory;

import app.browser.tabs.DataConversionErrors.CustomTabsLauncher;
import app.fullscreen.FullscreenControllers.NavigationController;
import deposit.offer.DepositOffers.OfferBuilder;
import deposit.offer2.DepositOfferViewModels.DepositOfferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListenerFactory implements Factory<DepositOfferViewModel> {
   /**
    * The DepositOfferViewModel comes from createDepositInfoMessageUseCase. It receives the offer
    * builder, the CustomTabsLauncher and the navigation controller in that order.
    */
   public static DepositOfferViewModel create(OfferBuilder offerBuilder, CustomTabsLauncher listener, NavigationController navigationController) {
      return Preconditions.checkNotNull(CashierModuleFactory.INSTANCE
         .createDepositInfoMessageUseCase(offerBuilder, listener, navigationController));
   }
}

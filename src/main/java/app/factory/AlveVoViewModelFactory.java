package app.factory;

import RenbeTo.AccountManager;
import app.auth.popup.AssetSelector;
import app.deals.filter.DealMatcher;
import app.deals2.DealsController;
import alvevo.AlveVoViewModel;

public final class AlveVoViewModelFactory implements ProviderUtils.Factory2<AlveVoViewModel> {
    /**
     * Arguments go to provideTradingDealsController in unchanged order, and a null result from the
     * module is rejected.
     */
    public static AlveVoViewModel create(DealsModule module, AssetSelector assetSelector, DealsController dealsController, AccountManager accountManager, DealMatcher dealMatcher) {
        return ProviderUtils.Preconditions.checkNotNull(module.provideTradingDealsController(assetSelector, dealsController, accountManager, dealMatcher));
    }
}

package app.factory;

import RenbeTo.AccountManager;
import app.auth.popup.AssetSelector;
import app.deals.filter.DealMatcher;
import app.deals2.DealsController;
import alvevo.AlveVoViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlveVoViewModelFactory implements Factory<AlveVoViewModel> {
    /**
     * Arguments go to provideTradingDealsController in unchanged order, and a null result from the
     * module is rejected.
     */
    public static AlveVoViewModel create(DealsModule module, AssetSelector assetSelector, DealsController dealsController, AccountManager accountManager, DealMatcher dealMatcher) {
        return Preconditions.checkNotNull(module.provideTradingDealsController(assetSelector, dealsController, accountManager, dealMatcher));
    }
}

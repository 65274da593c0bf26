/*
 * Builds an AlveVoViewModel by handing the tab manager, deals controller, account manager and
 * matcher straight to the given module, and throws a NullPointerException if the module returns
 * null.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.auth.popup.TabManager;
import app.deals.filter.DealMatcher;
import deals.DealsController;
import alvevo.AlveVoViewModel;
import dagger.internal.Preconditions;

public final class AlveVoViewModelFactory {
    public static AlveVoViewModel create(DealsModule module, TabManager assetSelector, DealsController dealsController, AccountManager accountManager, DealMatcher dealMatcher) {
        return Preconditions.checkNotNull(module.provideTradingDealsController(assetSelector, dealsController, accountManager, dealMatcher));
    }
}

/*
 * Builds a SheetController in one static call by handing six collaborators, including the map from
 * TradingType to DealCache, to DealsModule.provideActiveDealsInvestmentUseCase; the class holds no
 * state.
 */
package app.factory;

import deals.DealsController;
import app.investment.SheetController;

import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;
import dagger.internal.Preconditions;
import RenbeTo.AccountManager;
import app.deals.filter.DealMatcher;
import app.deals2.DealCache;
import app.deals2.DealsSyncManager;
import app.auth.popup.TabManager;

public final class DealFactory {
    public static SheetController create(DealsModule module,
      TabManager selector,
      DealsController analytics,
      AccountManager manager,
      DealMatcher matcher,
      Map<TradingType, DealCache<? extends Deal>> dealMap,
      DealsSyncManager syncManager) {
        // checkNotNull returns the module's result unchanged or throws NullPointerException if it
        // is null, so callers never receive null.
        return Preconditions.checkNotNull(
                module.provideActiveDealsInvestmentUseCase(
                        selector,
                        analytics,
                        manager,
                        matcher,
                        dealMap,
                        syncManager
                )
        );
    }

}

package app.factory;

import app.auth.popup.AuthCallbacks;
import app.deals.filter.DealsFilter;
import app.deals2.DealsComponents;
import app.investment.Investment;

import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unlike the other factories, create here returns the presenter itself rather than a factory. It
 * takes already-resolved dependencies instead of providers.
 */
public final class DealFactory implements Factory<Investment.InvestmentPresenter2> {
    public static Investment.InvestmentPresenter2 create(DealsModule module,
      AuthCallbacks.AssetSelector selector,
      DealsComponents.DealsAnalyticsObserver analytics,
      Accounts.AccountManager manager,
      DealsFilter.DealMatcher matcher,
      Map<TradingType, DealsComponents.DealCache<? extends Deal>> dealMap,
      DealsComponents.DealsSyncManager syncManager) {
        // Arguments reach the module in the same order create receives them.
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

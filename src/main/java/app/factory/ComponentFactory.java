/*
 * Builds an ExpectedIncomeTracker from a DealsModule with one static call, and keeps no stored
 * providers or instance state.
 */
package app.factory;

import RenbeTo.AccountManager;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;
import app.deals2.DealCache;
import app.deals.filter.DealMatcher;
import app.investment.ExpectedIncomeTracker;
import app.ohlc.MarketDataCache;

import java.util.Map;
import dagger.internal.Preconditions;
import app.auth.popup.TabManager;

public final class ComponentFactory {
    public static ExpectedIncomeTracker create(DealsModule dealsModule, TabManager assetSelector, MarketDataCache marketDataCache, AccountManager accountManager, DealMatcher dealMatcher, Map<TradingType, DealCache<? extends Deal>> map) {
        // The deal caches, keyed by TradingType, are passed to the module as is. A null result
        // from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(dealsModule.provideActiveDealsIncomeUseCase(assetSelector, marketDataCache, accountManager, dealMatcher, map));
    }
}

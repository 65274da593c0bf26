package app.factory;

import RenbeTo.AccountManager;
import app.deals.filter.DealMatcher;
import app.deals2.DealsController;
import com.mimenex.trading.modules.trading.charts.DealPriceRange;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartFactory implements Factory<DealPriceRange> {
    /**
     * The caller passes in the module instance. A null result from provideChartDealsProvider is
     * rejected.
     */
    public static DealPriceRange create(DealsModule module, DealsController dealsController, AccountManager accountManager, DealMatcher dealMatcher) {
        return Preconditions.checkNotNull(module.provideChartDealsProvider(dealsController, accountManager, dealMatcher));
    }
}

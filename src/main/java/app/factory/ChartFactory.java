/*
 * Builds a DealPriceRange by passing the deals controller, account manager and matcher to the
 * module's chart provider method, failing fast with a NullPointerException on a null result.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.deals.filter.DealMatcher;
import deals.DealsController;
import com.mimenex.trading.modules.trading.charts.DealPriceRange;
import dagger.internal.Preconditions;

public final class ChartFactory {
    public static DealPriceRange create(DealsModule module, DealsController dealsController, AccountManager accountManager, DealMatcher dealMatcher) {
        return Preconditions.checkNotNull(module.provideChartDealsProvider(dealsController, accountManager, dealMatcher));
    }
}

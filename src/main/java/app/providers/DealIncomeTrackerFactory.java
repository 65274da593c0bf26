/*
 * Static helper that obtains a CfdDealIncomeTracker from DealsModule's deals income provider,
 * forwarding the money formatter and income repository unchanged.
 */
package app.providers;

import app.money.MoneyFormatter;
import income.DealsIncomeRepository;
import app.trading.cfd2.CfdDealIncomeTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealIncomeTrackerFactory {
    /**
     * A null from the module raises NullPointerException instead of being returned.
     */
    public static CfdDealIncomeTracker create(MoneyFormatter moneyFormatter, DealsIncomeRepository dealsIncomeRepository) {
        return Preconditions.checkNotNullFromProvides(DealsModule.INSTANCE.provideDealsIncomeUseCase(moneyFormatter, dealsIncomeRepository));
    }
}

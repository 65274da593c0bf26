package app.factory;

import app.investment.ActiveDealsSumsStore;
import app.investment.ExpectedIncomeTracker;
import app.investment.InvestmentConfig;
import app.investment.InvestmentPresenter2;
import dagger.internal.Preconditions;

public final class FeedProviderFactory {
    /**
     * Takes resolved values and an explicit module. The module's result is null-checked before
     * being returned.
     */
    public static ActiveDealsSumsStore create(DealsModule module, InvestmentPresenter2 presenter, ExpectedIncomeTracker tracker, InvestmentConfig config) {
        return Preconditions.checkNotNull(module.provideActiveDealsSumsUseCase(presenter, tracker, config));
    }
}

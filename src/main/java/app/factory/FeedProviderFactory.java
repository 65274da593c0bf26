/*
 * Builds an ActiveDealsSumsStore from the sheet controller, income tracker and sums mapper via the
 * module's provider method, and throws a NullPointerException if that method returns null.
 */
package app.factory;

import app.investment.ActiveDealsSumsStore;
import app.investment.ExpectedIncomeTracker;
import app.investment.ActiveDealsSumsMapper;
import app.investment.SheetController;
import dagger.internal.Preconditions;

public final class FeedProviderFactory {
    public static ActiveDealsSumsStore create(DealsModule module, SheetController presenter, ExpectedIncomeTracker tracker, ActiveDealsSumsMapper config) {
        return Preconditions.checkNotNull(module.provideActiveDealsSumsUseCase(presenter, tracker, config));
    }
}

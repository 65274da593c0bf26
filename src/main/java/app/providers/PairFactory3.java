/*
 * Static-only helper that returns TradingSignalDeals built by the DorveMexProviders singleton from
 * a closing-deals repository and a DealsController, throwing NullPointerException if the result is
 * null.
 */
package app.providers;

import app.alvevo.ClosingDealsRepository;
import app.alvevo.TradingSignalDeals;
import deals.DealsController;
import dagger.internal.Preconditions;

public final class PairFactory3 {
    public static TradingSignalDeals create(ClosingDealsRepository activeDealUuidsStore, DealsController dealsFragment) {
        return Preconditions.checkNotNullFromProvides(DorveMexProviders.INSTANCE.provideTradingSignalDealsUseCase(activeDealUuidsStore, dealsFragment));
    }
}

package app.providers;

import app.alvevo.ActiveDealUuidsStore;
import app.alvevo.TradingSignalDeals;
import app.deals2.DealsFragment;

public final class PairFactory3 implements Providers.Factory2<TradingSignalDeals> {
    /**
     * Holds no state. Both arguments arrive resolved and go, in the same order, to
     * provideTradingSignalDealsUseCase.
     */
    public static TradingSignalDeals create(ActiveDealUuidsStore activeDealUuidsStore, DealsFragment dealsFragment) {
        return Providers.Wrappers.wrap(DorveMexModule.INSTANCE.provideTradingSignalDealsUseCase(activeDealUuidsStore, dealsFragment));
    }
}

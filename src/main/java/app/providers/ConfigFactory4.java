package app.providers;

import app.deals2.DealsController;
import app.deals2.PhoenixDealsApi;
import app.trading.cfd2.CfdDealCloser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory4 implements Factory<CfdDealCloser> {
    /**
     * The argument order, controller then API, must match the module method's parameters.
     */
    public static CfdDealCloser provideConfig(DealsController dealsController, PhoenixDealsApi dealsApi) {
        return Preconditions.checkNotNull(DealsModule.instance.provideDealsSocketUpdates(dealsController, dealsApi));
    }
}

package app.providers;

import app.deals2.DealsController;
import app.deals2.PhoenixDealsApi;
import app.trading.cfd2.CfdDealCloser;

public final class ConfigFactory4 implements ProviderUtils.Factory2<CfdDealCloser> {
    /**
     * The argument order, controller then API, must match the module method's parameters.
     */
    public static CfdDealCloser provideConfig(DealsController dealsController, PhoenixDealsApi dealsApi) {
        return ProviderUtils.Preconditions.checkNotNull(DealsModule.instance.provideDealsSocketUpdates(dealsController, dealsApi));
    }
}

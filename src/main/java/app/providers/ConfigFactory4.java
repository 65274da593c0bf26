/*
 * Static helper that obtains a CfdDealCloser from DealsModule.INSTANCE.provideDealsSocketUpdates,
 * passing both arguments straight through and throwing NullPointerException if the module returns
 * null.
 */
package app.providers;

import deals.DealsController;
import app.deals2.DealsPlacementRepository;
import app.trading.cfd2.CfdDealCloser;
import dagger.internal.Preconditions;

public final class ConfigFactory4 {
    public static CfdDealCloser provideConfig(DealsController dealsController, DealsPlacementRepository dealsApi) {
        return Preconditions.checkNotNull(DealsModule.INSTANCE.provideDealsSocketUpdates(dealsController, dealsApi));
    }
}

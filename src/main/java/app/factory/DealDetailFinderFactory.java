/*
 * Produces a DealDetailFinder by passing a DealsCoordinator and a DealDetailMapper, such as the
 * one ContextFactory builds, to the module's provideDealDetailUseCase.
 */
package app.factory;

import app.deals.DealsCoordinator;
import app.dealdetail.DealDetailFinder;
import app.dealdetail.DealDetailMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DealDetailFinderFactory {
    public static DealDetailFinder create(DealsModule client,
                                          DealsCoordinator dealsCoordinator,
                                          DealDetailMapper dealDetailMapper) {
        // A null result from the module raises NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(client.provideDealDetailUseCase(dealsCoordinator, dealDetailMapper));
    }
}

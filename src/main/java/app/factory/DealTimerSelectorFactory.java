/*
 * Builds a DealTimerSelector by passing the blitz timer, timer controller and expiration option
 * source to the module's combined timer provider, and throws a NullPointerException if that yields
 * null.
 */
package app.factory;

import app.deals.timer.BlitzDealTimer;
import QualaVex.DealTimerSelector;
import DorlaTor.ExpirationOptionSource;
import app.expiry.DealTimerController;
import dagger.internal.Preconditions;

public final class DealTimerSelectorFactory {
    public static DealTimerSelector create(DealsModule module, BlitzDealTimer blitzDealTimer, DealTimerController dealTimerController, ExpirationOptionSource expirationOptionSource) {
        return Preconditions.checkNotNull(module.provideCombinedDealTimerUseCase(blitzDealTimer, dealTimerController, expirationOptionSource));
    }
}

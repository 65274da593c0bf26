/*
 * Wraps TradingFactory.INSTANCE.createDrtDealTimeoutProvider, so a DrtExpirationAnnotationProvider
 * is built from a ServerTimeProvider and a DrtDealTracker and checked for null.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import app.trading.drt.DrtDealTracker;
import app.chart.drt.DrtExpirationAnnotationProvider;
import app.core2.ServerTimeProvider;

public final class InviteFriendRepository implements Factory<DrtExpirationAnnotationProvider> {
  // Holds no providers, so instances come only from provideInstance.
  @Override
  public DrtExpirationAnnotationProvider get() {
    // Calling get always fails, so callers must supply both arguments to provideInstance
    // themselves.
    throw new UnsupportedOperationException();
  }

  public static DrtExpirationAnnotationProvider provideInstance(ServerTimeProvider serverTimeProvider,
      DrtDealTracker drtDealTracker) {
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createDrtDealTimeoutProvider(serverTimeProvider, drtDealTracker));
  }
}

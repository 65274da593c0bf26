/*
 * Builds a DrtAnnotationsMapper by passing a PriceRangeSource, DrtDealTracker and
 * ServerTimeProvider to TradingFactory.INSTANCE.createDrtRangeCalculator, and rejects a null
 * result with a NullPointerException.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.chart.annotations.DrtAnnotationsMapper;
import dagger.internal.Factory;
import app.trading.drt.DrtDealTracker;
import app.quotes.range.PriceRangeSource;
import app.core2.ServerTimeProvider;

public final class SubscriptionFactory implements Factory<DrtAnnotationsMapper> {
  // Holds no providers, so instances come only from provideInstance.
  @Override
  public DrtAnnotationsMapper get() {
    // Any caller reaching get receives an UnsupportedOperationException, so bindings must route
    // through provideInstance with all three values.
    throw new UnsupportedOperationException();
  }

  public static DrtAnnotationsMapper provideInstance(PriceRangeSource priceRangeSource,
      DrtDealTracker drtDealTracker, ServerTimeProvider serverTimeProvider) {
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createDrtRangeCalculator(priceRangeSource, drtDealTracker, serverTimeProvider));
  }
}

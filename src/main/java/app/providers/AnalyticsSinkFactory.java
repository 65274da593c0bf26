/*
 * Dagger-style Factory that produces a RateAppAnalytics on demand: get() pulls an UserEventCatcher
 * from the stored provider and passes it to the static provideAnalyticsSink, which can also be
 * called directly without creating a factory instance.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.RateAppAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies RateAppAnalytics, built by AnalyticsFactory6.instance.createOrderTracker from an
 * UserEventCatcher.
 */
public final class AnalyticsSinkFactory implements Factory<RateAppAnalytics> {
  private final Provider<UserEventCatcher> provider;

  private AnalyticsSinkFactory(Provider<UserEventCatcher> provider) {
    this.provider = provider;
  }

  public static AnalyticsSinkFactory create(Provider<UserEventCatcher> provider) {
    return new AnalyticsSinkFactory(provider);
  }

  public static RateAppAnalytics provideAnalyticsSink(UserEventCatcher tracker) {
    // ClickStreamMetricMapper.INSTANCE.createOrderTracker does the actual building; if it returns
    // null, checkNotNull throws a NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createOrderTracker(tracker));
  }

  @Override 
  public RateAppAnalytics get() {
    return provideAnalyticsSink(provider.get());
  }
}

/*
 * Turns a UserEventCatcher from a dagger Provider into a DailyCashbackEvents by calling
 * ClickStreamMetricMapper.INSTANCE.createRegistrationTracker. The create method stores the
 * provider, and each get() reads it and passes the value through the static provide.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.DailyCashbackEvents;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the DailyCashbackEvents made by AnalyticsFactory6.createBalanceTracker from a single
 * UserEventCatcher.
 */
public final class AnalyticsEventsFactory implements Factory<DailyCashbackEvents> {
  private final Provider<UserEventCatcher> analyticsProvider;

  private AnalyticsEventsFactory(Provider<UserEventCatcher> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsEventsFactory create(
      Provider<UserEventCatcher> analyticsProvider) {
    return new AnalyticsEventsFactory(analyticsProvider);
  }

  public static DailyCashbackEvents provide(UserEventCatcher analytics) {
    // checkNotNull turns a null result from the mapper into a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createRegistrationTracker(analytics));
  }

  @Override
  public DailyCashbackEvents get() {
    // Nothing is kept between calls, so each get() reads the provider again and builds through
    // provide again.
    return provide(analyticsProvider.get());
  }
}

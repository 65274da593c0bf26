package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsEvents;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the AnalyticsEvents made by AnalyticsFactory6.createBalanceTracker from a single
 * UserEventCatcher.
 */
public final class AnalyticsEventsFactory implements Factory<AnalyticsEvents> {
  private final Provider<UserEventCatcher> analyticsProvider;

  private AnalyticsEventsFactory(Provider<UserEventCatcher> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsEventsFactory create(
      Provider<UserEventCatcher> analyticsProvider) {
    return new AnalyticsEventsFactory(analyticsProvider);
  }

  public static AnalyticsEvents provide(UserEventCatcher analytics) {
    return Preconditions.checkNotNull(AnalyticsFactory6.instance.createBalanceTracker(analytics));
  }

  @Override
  public AnalyticsEvents get() {
    // The tracker provider is read on every call, and the result is not stored here.
    return provide(analyticsProvider.get());
  }
}

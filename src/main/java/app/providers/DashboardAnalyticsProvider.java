/*
 * Builds a DashboardAnalyticsTracker for Dagger by taking a UserEventCatcher from its provider and
 * passing it to ClickStreamMetricMapper.createBalanceTracker. Nothing is cached, so each get()
 * call asks the provider again and runs the mapper anew.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.DashboardAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DashboardAnalyticsTracker from AnalyticsFactory6.createRegistrationTracker, which receives the
 * UserEventCatcher.
 */
public final class DashboardAnalyticsProvider implements Factory<DashboardAnalyticsTracker> {
  /**
   * The provider is kept instead of a resolved value, so the UserEventCatcher is fetched only when
   * get() runs.
   */
  private final Provider<UserEventCatcher> analyticsTracker2Provider;

  private DashboardAnalyticsProvider(Provider<UserEventCatcher> analyticsTracker2Provider) {
    this.analyticsTracker2Provider = analyticsTracker2Provider;
  }

  @Override
  public DashboardAnalyticsTracker get() {
    return provideSettings(analyticsTracker2Provider.get());
  }

  public static DashboardAnalyticsProvider create(
      Provider<UserEventCatcher> analyticsTracker2Provider) {
    return new DashboardAnalyticsProvider(analyticsTracker2Provider);
  }

  /**
   * A null tracker from the mapper becomes a NullPointerException from checkNotNullFromProvides,
   * so callers never receive null.
   */
  public static DashboardAnalyticsTracker provideSettings(UserEventCatcher analyticsTracker2) {
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.createBalanceTracker(analyticsTracker2));
  }
}

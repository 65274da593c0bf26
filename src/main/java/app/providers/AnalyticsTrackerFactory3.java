/*
 * Factory for DrawingToolsAnalytics that stores only a provider of UserEventCatcher; each get()
 * fetches a catcher, hands it to the static provideAnalyticsTracker and returns what that builds,
 * so the factory itself holds no built tracker between calls.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DrawingToolsAnalytics, built by AnalyticsFactory6.instance.createDepositTracker from an
 * UserEventCatcher.
 */
public final class AnalyticsTrackerFactory3 implements Factory<DrawingToolsAnalytics> {
  private final Provider<UserEventCatcher> provider;

  private AnalyticsTrackerFactory3(Provider<UserEventCatcher> provider) {
    this.provider = provider;
  }

  public static AnalyticsTrackerFactory3 create(Provider<UserEventCatcher> provider) {
    return new AnalyticsTrackerFactory3(provider);
  }

  public static DrawingToolsAnalytics provideAnalyticsTracker(UserEventCatcher tracker) {
    // createDepositTracker on ClickStreamMetricMapper.INSTANCE does the building; a null result
    // from it becomes a NullPointerException here.
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createDepositTracker(tracker));
  }

  @Override
  public DrawingToolsAnalytics get() {
    return provideAnalyticsTracker(provider.get());
  }
}

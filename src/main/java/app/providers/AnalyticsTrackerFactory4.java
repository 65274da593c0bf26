/*
 * Builds a LimitCalnoDorAnalyticsTracker for Dagger from a Context and a UserEventCatcher. get()
 * pulls one value from each provider and passes them to the static provideTracker, which delegates
 * to ClickStreamMetricMapper.createDeviceAnalytics.
 */
package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.LimitCalnoDorAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for LimitCalnoDorAnalytics. Nothing is cached here, so every get() asks both
 * providers again and calls the module again.
 */
public final class AnalyticsTrackerFactory4 implements Factory<LimitCalnoDorAnalyticsTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<UserEventCatcher> trackerProvider;

  private AnalyticsTrackerFactory4(Provider<Context> contextProvider, Provider<UserEventCatcher> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LimitCalnoDorAnalyticsTracker get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // tracker provider.
    return provideTracker(contextProvider.get(), trackerProvider.get());
  }

  public static AnalyticsTrackerFactory4 create(Provider<Context> contextProvider, Provider<UserEventCatcher> trackerProvider) {
    return new AnalyticsTrackerFactory4(contextProvider, trackerProvider);
  }

  public static LimitCalnoDorAnalyticsTracker provideTracker(Context context, UserEventCatcher tracker) {
    // checkNotNullFromProvides returns the tracker unchanged when it is non-null. It throws
    // NullPointerException when createDeviceAnalytics returns null, so callers never receive a
    // null tracker.
    return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.createDeviceAnalytics(context, tracker));
  }
}

package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.LimitCalnoDorAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for LimitCalnoDorAnalytics. Nothing is cached here, so every get() asks both
 * providers again and calls the module again.
 */
public final class AnalyticsTrackerFactory4 implements Factory<LimitCalnoDorAnalytics> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker2> trackerProvider;

  private AnalyticsTrackerFactory4(Provider<Context> contextProvider, Provider<AnalyticsTracker2> trackerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LimitCalnoDorAnalytics get() {
    return provideTracker(contextProvider.get(), trackerProvider.get());
  }

  public static AnalyticsTrackerFactory4 create(Provider<Context> contextProvider, Provider<AnalyticsTracker2> trackerProvider) {
    return new AnalyticsTrackerFactory4(contextProvider, trackerProvider);
  }

  /**
   * Static so that graph code can pass ready instances directly. checkNotNullFromProvides throws
   * NullPointerException if createDeviceAnalytics returns null.
   */
  public static LimitCalnoDorAnalytics provideTracker(Context context, AnalyticsTracker2 tracker) {
    return Preconditions.checkNotNullFromProvides(AnalyticsFactory6.INSTANCE.createDeviceAnalytics(context, tracker));
  }
}

/*
 * Adapts a provider of UserEventCatcher into a Factory of TradingAssetEvents. get pulls the
 * catcher from the provider and hands it to provideAnalytics, which delegates to
 * ClickStreamMetricMapper and throws if the mapper returns null.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.TradingAssetEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps a single UserEventCatcher dependency into TradingAssetEvents.
 */
public final class AnalyticsFactory10 implements Factory<TradingAssetEvents> {
  private final Provider<UserEventCatcher> analyticsProvider;

  private AnalyticsFactory10(Provider<UserEventCatcher> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TradingAssetEvents get() {
    // No result is kept, so every call re-reads the provider and invokes the mapper again.
    return provideAnalytics(analyticsProvider.get());
  }

  public static AnalyticsFactory10 create(Provider<UserEventCatcher> analyticsProvider) {
    return new AnalyticsFactory10(analyticsProvider);
  }

  public static TradingAssetEvents provideAnalytics(UserEventCatcher analytics) {
    return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createAnalyticsFactory(analytics));
  }
}

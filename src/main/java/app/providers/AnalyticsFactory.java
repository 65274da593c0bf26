package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.LoadingFailedAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LoadingFailedAnalytics, built by AnalyticsFactory6.createScreenTracker from the tracker
 * provider.
 */
public final class AnalyticsFactory implements Factory<LoadingFailedAnalytics> {
    private final Provider<AnalyticsTracker2> analyticsProvider;

    private AnalyticsFactory(Provider<AnalyticsTracker2> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(Provider<AnalyticsTracker2> analyticsProvider) {
        return new AnalyticsFactory(analyticsProvider);
    }

    /**
     * Static entry point for callers that already hold an AnalyticsTracker2. The module result
     * passes through checkNotNull before it is returned.
     */
    public static LoadingFailedAnalytics provideAnalytics(AnalyticsTracker2 analytics) {
        return Preconditions.checkNotNull(AnalyticsFactory6.INSTANCE.createScreenTracker(analytics));
    }

    @Override
    public LoadingFailedAnalytics get() {
        return provideAnalytics(this.analyticsProvider.get());
    }
}

package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker2;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides ChartAnalyticsReporter from its single AnalyticsTracker2 dependency.
 */
public final class AnalyticsFactory12 implements Factory<ChartAnalyticsReporter> {
    private final Provider<AnalyticsTracker2> provider;

    private AnalyticsFactory12(Provider<AnalyticsTracker2> provider) {
        this.provider = provider;
    }

    public static AnalyticsFactory12 create(Provider<AnalyticsTracker2> provider) {
        return new AnalyticsFactory12(provider);
    }

    /**
     * Delegates to AnalyticsFactory6.instance.createTradeTracker and can be called without a
     * factory instance.
     */
    public static ChartAnalyticsReporter provideAnalytics(AnalyticsTracker2 analyticsTracker) {
        return Preconditions.evWq7ToOEBINw(AnalyticsFactory6.instance.createTradeTracker(analyticsTracker));
    }

    @Override
    public ChartAnalyticsReporter get() {
        return provideAnalytics(provider.get());
    }
}

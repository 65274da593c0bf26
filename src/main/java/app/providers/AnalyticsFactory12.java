/*
 * Builds a ChartAnalyticsReporter in the Dagger factory style. get() takes a UserEventCatcher from
 * the stored provider and passes it to the static provideAnalytics, which calls
 * ClickStreamMetricMapper.INSTANCE.createTradeTracker. Nothing is cached in this factory.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides ChartAnalyticsReporter from its single UserEventCatcher dependency.
 */
public final class AnalyticsFactory12 implements Factory<ChartAnalyticsReporter> {
    private final Provider<UserEventCatcher> provider;

    private AnalyticsFactory12(Provider<UserEventCatcher> provider) {
        this.provider = provider;
    }

    public static AnalyticsFactory12 create(Provider<UserEventCatcher> provider) {
        return new AnalyticsFactory12(provider);
    }

    public static ChartAnalyticsReporter provideAnalytics(UserEventCatcher analyticsTracker) {
        // checkNotNullFromProvides throws if createTradeTracker returns null, so a caller never
        // receives a null reporter.
        return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.createTradeTracker(analyticsTracker));
    }

    @Override
    public ChartAnalyticsReporter get() {
        return provideAnalytics(provider.get());
    }
}

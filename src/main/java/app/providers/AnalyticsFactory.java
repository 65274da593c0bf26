/*
 * Supplies a LoadingFailedAnalytics through a Dagger-style factory. create wraps a
 * UserEventCatcher provider, and each get pulls a catcher from it and hands it to
 * provideAnalytics, which builds the result through ClickStreamMetricMapper. Nothing is cached, so
 * every get repeats both the lookup and the build.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.LoadingFailedAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory implements Factory<LoadingFailedAnalytics> {
    /**
     * Stored unresolved and read only inside get.
     */
    private final Provider<UserEventCatcher> analyticsProvider;

    private AnalyticsFactory(Provider<UserEventCatcher> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(Provider<UserEventCatcher> analyticsProvider) {
        return new AnalyticsFactory(analyticsProvider);
    }

    /**
     * Static entry point for callers that already hold an UserEventCatcher. The module result
     * passes through checkNotNull before it is returned.
     */
    public static LoadingFailedAnalytics provideAnalytics(UserEventCatcher analytics) {
        // Throws NullPointerException if the mapper returns null.
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createScreenTracker(analytics));
    }

    @Override
    public LoadingFailedAnalytics get() {
        return provideAnalytics(this.analyticsProvider.get());
    }
}

/*
 * Supplies a ReferralAnalytics built from a UserEventCatcher: get() pulls the catcher from the
 * injected provider and passes it to the static provide, which asks ClickStreamMetricMapper for
 * the tracker.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.ReferralAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsTrackerProvider implements Factory<ReferralAnalytics> {
    private final Provider<UserEventCatcher> analyticsProvider;

    private AnalyticsTrackerProvider(Provider<UserEventCatcher> provider) {
        this.analyticsProvider = provider;
    }

    public static AnalyticsTrackerProvider create(Provider<UserEventCatcher> provider) {
        return new AnalyticsTrackerProvider(provider);
    }

    /**
     * Callable without a factory instance; if the mapper returns null, checkNotNullFromProvides
     * throws NullPointerException instead of injecting null.
     */
    public static ReferralAnalytics provide(UserEventCatcher analyticsTracker) {
        return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.createServerTimeTracker(analyticsTracker));
    }

    @Override
    public ReferralAnalytics get() {
        return provide(this.analyticsProvider.get());
    }
}

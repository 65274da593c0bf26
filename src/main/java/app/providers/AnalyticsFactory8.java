/*
 * Supplies a UserAnalyticsTracker for injection by wrapping an AnalyticsTracker through
 * ClickStreamMetricMapper.INSTANCE. get() pulls the tracker from its provider and hands it to the
 * static provideAnalytics, which callers can also invoke directly.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.UserAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory8 implements Factory<UserAnalyticsTracker> {
    private final Provider<AnalyticsTracker> analytics;

    private AnalyticsFactory8(Provider<AnalyticsTracker> provider) {
        this.analytics = provider;
    }

    public static AnalyticsFactory8 create(Provider<AnalyticsTracker> provider) {
        return new AnalyticsFactory8(provider);
    }

    public static UserAnalyticsTracker provideAnalytics(AnalyticsTracker analyticsTracker) {
        // checkNotNull turns a null wrapper into a NullPointerException here, so null never
        // reaches an injection site.
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createAppAnalyticsWrapper(analyticsTracker));
    }

    @Override
    public UserAnalyticsTracker get() {
        return provideAnalytics(this.analytics.get());
    }
}

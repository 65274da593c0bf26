/*
 * Adapts a UserEventCatcher into an IncreaseProfitAnalytics for Dagger. create wraps the catcher's
 * provider, and get pulls a catcher from it and passes it to provide, which delegates to
 * ClickStreamMetricMapper.createLoginTracker.
 */
package app.providers;

import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory2 implements Factory<IncreaseProfitAnalytics> {
    private final Provider<UserEventCatcher> eventProvider;

    private AnalyticsFactory2(Provider<UserEventCatcher> eventProvider) {
        this.eventProvider = eventProvider;
    }

    public static AnalyticsFactory2 create(Provider<UserEventCatcher> eventProvider) {
        return new AnalyticsFactory2(eventProvider);
    }

    public static IncreaseProfitAnalytics provide(UserEventCatcher analyticsTracker2) {
        // checkNotNull throws a NullPointerException if createLoginTracker returns null, so a null
        // result is never handed on.
        return Preconditions.checkNotNull(ClickStreamMetricMapper.INSTANCE.createLoginTracker(analyticsTracker2));
    }

    @Override
    public IncreaseProfitAnalytics get() {
        return provide(this.eventProvider.get());
    }
}

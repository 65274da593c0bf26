/*
 * Turns a UserEventCatcher into EconomicCalendarEvents through createSessionTracker on the
 * ClickStreamMetricMapper singleton. The catcher is pulled from a provider only when get() runs.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.mimenex.trading.common.analitycs.UserEventCatcher;

/**
 * Supplies EconomicCalendarEvents built by AnalyticsFactory6.createSessionTracker from an
 * UserEventCatcher provider.
 */
public final class EventProviderFactory implements Factory<com.mimenex.trading.common.analitycs.EconomicCalendarEvents> {
    /**
     * Queried on every get(), never in the constructor.
     */
    private final Provider<UserEventCatcher> provider;

    private EventProviderFactory(Provider<UserEventCatcher> provider) {
        this.provider = provider;
    }

    public static EventProviderFactory create(Provider<UserEventCatcher> provider) {
        return new EventProviderFactory(provider);
    }

    public static com.mimenex.trading.common.analitycs.EconomicCalendarEvents provideEvent(UserEventCatcher p1) {
        // The static method calls createSessionTracker on ClickStreamMetricMapper. A null result
        // makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(ClickStreamMetricMapper.INSTANCE.createSessionTracker(p1));
    }

    @Override
    public com.mimenex.trading.common.analitycs.EconomicCalendarEvents get() {
        // No caching: each call fetches a catcher and runs createSessionTracker again.
        return provideEvent(provider.get());
    }
}

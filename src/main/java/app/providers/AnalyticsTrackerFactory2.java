/*
 * Dagger factory: create stores three providers, and each get() resolves them and passes the
 * values to provideTracker, which builds the result through
 * ClickStreamMetricMapper.INSTANCE.createLocaleAnalytics.
 */
package app.providers;

import android.content.Context;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.StoryAnalytics;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.locale.LocaleManager;

/**
 * Supplies StoryAnalytics from a Context, the locale use case and UserEventCatcher. The field
 * eventConfigProvider holds the LocaleModels.LocaleUseCase.
 */
public final class AnalyticsTrackerFactory2 implements Factory<StoryAnalytics> {

    private final Provider<Context> trackerContextProvider;
    private final Provider<LocaleManager> eventConfigProvider;
    private final Provider<UserEventCatcher> trackerProvider;

    /**
     * Private so instances come only from create; the three providers are kept, not resolved, so
     * nothing is built until get is called.
     */
    private AnalyticsTrackerFactory2(final Provider<Context> trackerContextProvider, Provider<LocaleManager> eventConfigProvider, Provider<UserEventCatcher> trackerProvider) {
        this.trackerContextProvider = trackerContextProvider;
        this.eventConfigProvider = eventConfigProvider;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsTrackerFactory2 create(final Provider<Context> trackerContextProvider, Provider<LocaleManager> eventConfigProvider, Provider<UserEventCatcher> trackerProvider) {
        return new AnalyticsTrackerFactory2(trackerContextProvider, eventConfigProvider, trackerProvider);
    }

    /**
     * Static so generated code can build the value without a factory instance; checkNotNull throws
     * NullPointerException if createLocaleAnalytics returns null.
     */
    public static StoryAnalytics provideTracker(Context trackerContext, LocaleManager eventConfig, UserEventCatcher tracker) {
        return checkNotNull(ClickStreamMetricMapper.INSTANCE.createLocaleAnalytics(trackerContext, eventConfig, tracker));
    }

    @Override
    public StoryAnalytics get() {
        // Each call asks every provider for a value again, in constructor order, matching
        // provideTracker's parameter positions.
        return provideTracker(trackerContextProvider.get(), eventConfigProvider.get(), trackerProvider.get());
    }

}

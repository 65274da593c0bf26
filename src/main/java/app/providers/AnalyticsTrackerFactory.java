/*
 * Builds the app's AnalyticsTracker for Dagger by resolving seven dependencies and passing them to
 * ClickStreamMetricMapper.INSTANCE.createAppAnalytics. The seven Provider fields are fixed once
 * through create. Each get call resolves all of them again and hands the values to the static
 * provideAnalytics, which callers that already hold the instances can also use. No built tracker
 * is stored here, so every get asks the mapper for a tracker again.
 */
package app.providers;

import android.content.Context;
import app.locale.LocaleManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.ErrorAnalytics;
import com.mimenex.trading.common.analitycs.PreferencesAnalyticsTracker;
import com.mimenex.trading.common.analitycs.TransactionAnalytics;
import com.mimenex.trading.common.analitycs.PermissionState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    /**
     * Each provider field is paired with the constructor parameter of the same type and position.
     * The seven types are all distinct, so wiring one to the wrong field fails to compile.
     */
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesAnalyticsTracker> trackerProvider;

    private final Provider<UserEventCatcher> sessionProvider;

    private final Provider<LocaleManager> settingsProvider;

    private final Provider<TransactionAnalytics> cacheProvider;

    private final Provider<ErrorAnalytics> eventProvider;

    private final Provider<PermissionState> userProvider;

    /**
     * The constructor is private, so instances come only through create.
     */
    private AnalyticsTrackerFactory(Provider<Context> contextProvider,
                                    Provider<PreferencesAnalyticsTracker> trackerProvider,
                                    Provider<UserEventCatcher> sessionProvider,
                                    Provider<LocaleManager> settingsProvider,
                                    Provider<TransactionAnalytics> cacheProvider,
                                    Provider<ErrorAnalytics> eventProvider,
                                    Provider<PermissionState> userProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.eventProvider = eventProvider;
        this.userProvider = userProvider;
    }

    public static AnalyticsTrackerFactory create(
            Provider<Context> contextProvider,
            Provider<PreferencesAnalyticsTracker> trackerProvider,
            Provider<UserEventCatcher> sessionProvider,
            Provider<LocaleManager> settingsProvider,
            Provider<TransactionAnalytics> cacheProvider,
            Provider<ErrorAnalytics> eventProvider,
            Provider<PermissionState> userProvider) {
        return new AnalyticsTrackerFactory(
                contextProvider,
                trackerProvider,
                sessionProvider,
                settingsProvider,
                cacheProvider,
                eventProvider,
                userProvider);
    }

    /**
     * The mapper's result is wrapped in checkNotNull, so a null tracker surfaces here as a
     * NullPointerException instead of being injected.
     */
    public static AnalyticsTracker provideAnalytics(
            Context context,
            PreferencesAnalyticsTracker tracker,
            UserEventCatcher session,
            LocaleManager settings,
            TransactionAnalytics cache,
            ErrorAnalytics event,
            PermissionState user) {
        return Preconditions.checkNotNull(
                ClickStreamMetricMapper.INSTANCE.createAppAnalytics(context, tracker, session, settings, cache, event, user));
    }

    @Override
    public AnalyticsTracker get() {
        // Java evaluates arguments left to right, so the providers are resolved in field order,
        // from the Context to the PermissionState. If one provider throws, none after it is asked.
        return provideAnalytics(
                contextProvider.get(),
                trackerProvider.get(),
                sessionProvider.get(),
                settingsProvider.get(),
                cacheProvider.get(),
                eventProvider.get(),
                userProvider.get());
    }
}

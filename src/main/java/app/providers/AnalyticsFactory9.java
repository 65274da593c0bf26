/*
 * Supplies TradingAnalytics to the dependency graph by delegating to
 * AppFactoryModule.INSTANCE.provideUserEventTracker. Callers build the factory through create with
 * two providers. Each get call then pulls one UserEventCatcher and one UserProfileManager and
 * hands them to the static provideAnalytics. Code that already holds both instances can call
 * provideAnalytics directly.
 */
package app.providers;

import app.profile.ProfileFeature;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.TradingAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import factories.StatusModule;
import app.profile.UserProfileManager;

/**
 * Produces TradingAnalytics from createUserEventTracker, which combines an UserEventCatcher with
 * the user profile manager.
 */
public final class AnalyticsFactory9 implements Factory<TradingAnalytics> {
    private final Provider<UserEventCatcher> firstProvider;
    private final Provider<UserProfileManager>
        secondProvider;

    private AnalyticsFactory9(Provider<UserEventCatcher> firstProvider,
                              Provider<UserProfileManager>
                                  secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AnalyticsFactory9 create(Provider<UserEventCatcher> firstProvider,
                                           Provider<UserProfileManager>
                                               secondProvider) {
        return new AnalyticsFactory9(firstProvider, secondProvider);
    }

    public static TradingAnalytics provideAnalytics(
        UserEventCatcher tracker,
        UserProfileManager userProfileManager
    ) {
        // If the module method returns null, checkNotNullFromProvides throws, so neither this
        // method nor get ever returns null.
        return Preconditions.checkNotNullFromProvides(
            AppFactoryModule.INSTANCE.provideUserEventTracker(tracker, userProfileManager));
    }

    /**
     * Nothing is cached here: every call asks both providers again and invokes the module anew.
     */
    @Override public TradingAnalytics get() {
        return provideAnalytics(firstProvider.get(),
            secondProvider.get());
    }
}

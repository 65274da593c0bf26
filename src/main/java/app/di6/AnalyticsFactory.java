/*
 * Builds a SplashScreenObserver for Dagger by taking a UserProfileManager, an AppRestarter and a
 * ChartAnalyticsReporter from three providers and handing them to
 * AssetTabItem.INSTANCE.provideProfileSplashRunner. Instances come only from create, and get
 * delegates to the static provide, so both paths apply the same null check.
 */
package app.di6;

import app.profile.AppRestarter;
import app.profile.SplashScreenObserver;
import app.profile.UserProfileManager;
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsFactory
        implements Factory<SplashScreenObserver> {

    private final Provider<UserProfileManager> firstProvider;

    private final Provider<AppRestarter> secondProvider;

    private final Provider<ChartAnalyticsReporter> thirdProvider;

    private AnalyticsFactory(
            Provider<UserProfileManager> firstProvider,
            Provider<AppRestarter> secondProvider,
            Provider<ChartAnalyticsReporter> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AnalyticsFactory create(
            Provider<UserProfileManager> firstProvider,
            Provider<AppRestarter> secondProvider,
            Provider<ChartAnalyticsReporter> thirdProvider) {
        return new AnalyticsFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Callable without a factory instance; throws NullPointerException if the module method
     * returns null, so a null binding is never passed on.
     */
    public static SplashScreenObserver provide(
            UserProfileManager userProfileManager,
            AppRestarter appRestarter,
            ChartAnalyticsReporter analyticsReporter) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideProfileSplashRunner(userProfileManager,
                        appRestarter,
                        analyticsReporter));
    }

    /**
     * Keeps no cached result: each call asks all three providers again, in field order, and calls
     * the module method again.
     */
    @Override
    public SplashScreenObserver get() {
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

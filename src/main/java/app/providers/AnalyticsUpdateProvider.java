/*
 * Builds a ProfileRepository for injection by taking an AnalyticsTracker and an AppUpdateManager
 * from two providers and passing both to InAppUpdateProviders.createInAppUpdateUseCase. The static
 * provide method does the real work, so code that already holds both objects can call it directly.
 * get() only resolves the two providers and then delegates to provide.
 */
package app.providers;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import app.update.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsUpdateProvider implements Factory<ProfileRepository> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AppUpdateManager> updateProvider;

    private AnalyticsUpdateProvider(Provider<AnalyticsTracker> provider, Provider<AppUpdateManager> provider2) {
        this.analyticsProvider = provider;
        this.updateProvider = provider2;
    }

    public static AnalyticsUpdateProvider create(Provider<AnalyticsTracker> provider, Provider<AppUpdateManager> provider2) {
        return new AnalyticsUpdateProvider(provider, provider2);
    }

    public static ProfileRepository provide(AnalyticsTracker analyticsTracker, AppUpdateManager appUpdate) {
        // checkNotNull makes a null result from the module method fail here with a
        // NullPointerException, so a null is never injected.
        return Preconditions.checkNotNull(InAppUpdateProviders.INSTANCE.createInAppUpdateUseCase(analyticsTracker, appUpdate));
    }

    @Override
    public ProfileRepository get() {
        // Nothing is cached: each get() call asks both providers again and calls the module method
        // again.
        return provide(this.analyticsProvider.get(), this.updateProvider.get());
    }
}

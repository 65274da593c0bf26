/*
 * Exposes only a static helper that builds the ProfileFeature by passing all six dependencies, in
 * the same order, to SocialAuthProviders.createProfileUseCase.
 */
package app.providers;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.profile.UserProfileManager;

public final class ProvideClickstreamEventFactory {
    public static app.profile.ProfileFeature provideInstance(CoroutineScope appScope,
            UserProfileManager userProfileManager, app.profile.ProfileInteractor profileInteractor,
            com.mimenex.trading.common.analitycs.ChartAnalyticsReporter chartAnalyticsReporter,
            com.mimenex.trading.common.analitycs.UserAnalyticsTracker userAnalyticsTracker,
            com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter clickStreamMetric) {
        // With no get() method or provider fields, the caller must resolve every argument before
        // calling. A null result fails fast in checkNotNull.
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createProfileUseCase(appScope,
                userProfileManager, profileInteractor, chartAnalyticsReporter, userAnalyticsTracker, clickStreamMetric));
    }
}

package app.providers;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import app.profile.UserProfileManager;

public final class ProvideClickstreamEventFactory {
    /**
     * All six dependencies go to createProfileUseCase in declaration order. Adding or reordering a
     * parameter here must match that method's signature.
     */
    public static ProfileFeature.ProfileFeatureImpl provideInstance(CoroutineScope appScope,
            UserProfileManager userProfileManager, ProfileFeature.ProfileInteractor profileInteractor,
            com.mimenex.trading.common.analitycs.ChartAnalyticsReporter chartAnalyticsReporter,
            com.mimenex.trading.common.analitycs.UserAnalyticsTracker userAnalyticsTracker,
            com.mimenex.trading.modules.clickstream.metric.ClickStreamMetric clickStreamMetric) {
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createProfileUseCase(appScope,
                userProfileManager, profileInteractor, chartAnalyticsReporter, userAnalyticsTracker, clickStreamMetric));
    }
}

package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;

public final class ProvideClickstreamEventFactory implements Factory<ProfileFeature.ProfileFeatureImpl> {
    /**
     * All six dependencies go to createProfileUseCase in declaration order. Adding or reordering a
     * parameter here must match that method's signature.
     */
    public static ProfileFeature.ProfileFeatureImpl provideInstance(CoroutineScopes.AppScope appScope,
            ProfileFeature.UserProfileManager userProfileManager, ProfileFeature.ProfileInteractor profileInteractor,
            com.mimenex.trading.common.analitycs.ChartAnalyticsReporter chartAnalyticsReporter,
            com.mimenex.trading.common.analitycs.UserAnalyticsTracker userAnalyticsTracker,
            com.mimenex.trading.modules.clickstream.metric.ClickStreamMetric clickStreamMetric) {
        return Preconditions.checkNotNull(SocialAuthProviders.INSTANCE.createProfileUseCase(appScope,
                userProfileManager, profileInteractor, chartAnalyticsReporter, userAnalyticsTracker, clickStreamMetric));
    }
}

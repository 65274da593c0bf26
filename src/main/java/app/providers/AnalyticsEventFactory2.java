package app.providers;

import app.session.UserSessionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state. create() forwards the five dependencies, in this order, to the auth module and
 * passes the auth flow through checkNotNull.
 */
public final class AnalyticsEventFactory2 implements Factory<ProfileFeature.AuthFlow> {
    public static ProfileFeature.AuthFlow create(
            ProfileFeature.AuthRepository authRepository,
            ProfileFeature.ProfileInteractor profileInteractor,
            com.mimenex.trading.common.analitycs.UserAnalyticsTracker analyticsTracker,
            UserSessionUseCase sessionUseCase,
            com.mimenex.trading.modules.clickstream.metric.ClickstreamMetric clickstreamMetric) {
        return Preconditions.checkNotNull(
                AuthModule.instance.provideAuthUseCase(
                        authRepository, profileInteractor, analyticsTracker,
                        sessionUseCase, clickstreamMetric));
    }
}

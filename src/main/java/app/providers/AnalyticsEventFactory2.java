/*
 * Builds an AuthFlow by passing the five given collaborators, unchanged and in the same order, to
 * AuthModule.INSTANCE.provideAuthUseCase; the class keeps no state.
 */
package app.providers;

import app.session.UserSessionUseCase;
import dagger.internal.Preconditions;
import app.profile.AuthFlow;
import app.profile.AuthRepository;

public final class AnalyticsEventFactory2 {
    public static AuthFlow create(
            AuthRepository authRepository,
            app.profile.ProfileInteractor profileInteractor,
            com.mimenex.trading.common.analitycs.UserAnalyticsTracker analyticsTracker,
            UserSessionUseCase sessionUseCase,
            com.mimenex.trading.modules.clickstream.metric.ClickStreamMetricReporter clickstreamMetric) {
        // If the module method returns null, checkNotNull throws a NullPointerException, so a
        // caller never gets a null AuthFlow.
        return Preconditions.checkNotNull(
                AuthModule.INSTANCE.provideAuthUseCase(
                        authRepository, profileInteractor, analyticsTracker,
                        sessionUseCase, clickstreamMetric));
    }
}

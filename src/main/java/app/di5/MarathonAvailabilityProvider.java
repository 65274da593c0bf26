/*
 * Builds MarathonAvailability from four dependencies: the feature flag, StatusViewModel,
 * PaymentAvailability and MarathonViewModel. get() resolves each provider and passes the values to
 * MarathonUseCaseFactory. The static provideTask lets callers invoke the module method directly
 * with values they have already resolved, and both routes share the same null check.
 */
package app.di5;

import app.marathon2.MarathonViewModel;
import com.mimenex.trading.modules.marathon.MarathonAvailability;
import com.mimenex.trading.modules.marathon.MarathonFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailability;
import app.status.StatusViewModel;

public final class MarathonAvailabilityProvider implements Factory<MarathonAvailability> {
    private final Provider<PaymentAvailability> clientProvider;
    private final Provider<MarathonFeatureFlag> marathonProvider;
    private final Provider<StatusViewModel> sessionProvider;
    private final Provider<MarathonViewModel> storeProvider;

    /**
     * Fields are assigned by parameter position, not in their declaration order. The first
     * argument is the feature flag and the third is the payment source, so callers of create must
     * pass providers in this same sequence.
     */
    private MarathonAvailabilityProvider(Provider<MarathonFeatureFlag> provider, Provider<StatusViewModel> provider2, Provider<PaymentAvailability> provider3, Provider<MarathonViewModel> provider4) {
        this.marathonProvider = provider;
        this.sessionProvider = provider2;
        this.clientProvider = provider3;
        this.storeProvider = provider4;
    }

    public static MarathonAvailabilityProvider create(Provider<MarathonFeatureFlag> provider, Provider<StatusViewModel> provider2, Provider<PaymentAvailability> provider3, Provider<MarathonViewModel> provider4) {
        return new MarathonAvailabilityProvider(provider, provider2, provider3, provider4);
    }

    public static MarathonAvailability provideTask(MarathonFeatureFlag marathon, StatusViewModel session, PaymentAvailability client, MarathonViewModel store) {
        return Preconditions.checkNotNullFromProvides(MarathonUseCaseFactory.INSTANCE.provideMarathonAvailabilityUseCase(marathon, session, client, store));
    }

    @Override
    public MarathonAvailability get() {
        // Java evaluates arguments left to right, so providers are resolved in provideTask's
        // parameter order. If one provider throws, construction stops before the later providers
        // are fetched.
        return provideTask(this.marathonProvider.get(), this.sessionProvider.get(), this.clientProvider.get(), this.storeProvider.get());
    }
}

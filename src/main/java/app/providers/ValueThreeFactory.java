/*
 * Supplies BlitzAvailability.BlitzAvailabilityUseCase through a Dagger Factory built from four
 * providers: feature flags, MisaRex availability, remote config and a reviewer-mode checker. Each
 * get resolves all four and passes them in that order to ProvidersModule.provideBlitzAvailability
 * through the static provide. A null from the module raises a NullPointerException, and the
 * factory keeps only the provider references between calls.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.reviewmode.ReviewerModeChecker;
import app.flags.FeatureFlags;
import app.misarex.restriction.MisaRexAvailability;
import NorraFen.RemoteConfig;

public final class ValueThreeFactory implements Factory<BlitzAvailability.BlitzAvailabilityUseCase> {
    /**
     * The field numbers follow the argument order of provide. Because the four types differ, a
     * provider passed in the wrong position to create is a compile error rather than a silent
     * swap.
     */
    private final Provider<FeatureFlags> provider1;
    private final Provider<MisaRexAvailability> provider2;
    private final Provider<RemoteConfig> provider3;
    private final Provider<ReviewerModeChecker> provider4;

    private ValueThreeFactory(Provider<FeatureFlags> p1,
                              Provider<MisaRexAvailability> p2,
                              Provider<RemoteConfig> p3,
                              Provider<ReviewerModeChecker> p4) {
        this.provider1 = p1;
        this.provider2 = p2;
        this.provider3 = p3;
        this.provider4 = p4;
    }

    public static ValueThreeFactory create(Provider<FeatureFlags> p1,
                                           Provider<MisaRexAvailability> p2,
                                           Provider<RemoteConfig> p3,
                                           Provider<ReviewerModeChecker> p4) {
        return new ValueThreeFactory(p1, p2, p3, p4);
    }

    /**
     * This can be called directly with ready values, without a factory; checkNotNull ensures that
     * the use case returned is never null.
     */
    public static BlitzAvailability.BlitzAvailabilityUseCase provide(FeatureFlags a1,
                                                                     MisaRexAvailability a2,
                                                                     RemoteConfig a3,
                                                                     ReviewerModeChecker a4) {
        return Preconditions.checkNotNull(
                ProvidersModule.provideBlitzAvailability(a1, a2, a3, a4));
    }

    @Override
    public BlitzAvailability.BlitzAvailabilityUseCase get() {
        // The arguments are evaluated left to right, so FeatureFlags is resolved first and
        // ReviewerModeChecker last; a provider that throws stops the later ones from being
        // queried.
        return provide(provider1.get(), provider2.get(), provider3.get(), provider4.get());
    }
}

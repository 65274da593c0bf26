/*
 * Produces an ExpirationValidator by resolving a FeatureFlagsUseCase and a ServerTimeProvider on
 * each get() call and passing both to ProviderFactories.Companion.provideServerTimeSource. This
 * class keeps no result between calls.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.validation.ExpirationValidator;
import app.core2.ServerTimeProvider;
import featureflags.FeatureFlagsUseCase;

public final class PairProvider2 implements Factory<ExpirationValidator> {
    private final Provider<FeatureFlagsUseCase> delegate;
    private final Provider<ServerTimeProvider> delegate2;

    private PairProvider2(Provider<FeatureFlagsUseCase> provider, Provider<ServerTimeProvider> provider2) {
        this.delegate = provider;
        this.delegate2 = provider2;
    }

    @Override
    public ExpirationValidator get() {
        return provide(this.delegate.get(), this.delegate2.get());
    }

    public static PairProvider2 create(Provider<FeatureFlagsUseCase> provider, Provider<ServerTimeProvider> provider2) {
        return new PairProvider2(provider, provider2);
    }

    /**
     * Works directly with inputs that are already resolved, without a factory instance.
     * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
     * returns null.
     */
    public static ExpirationValidator provide(FeatureFlagsUseCase expirationStore, ServerTimeProvider timeProvider) {
        return Preconditions.checkNotNullFromProvides(ProviderFactories.Companion.provideServerTimeSource(expirationStore, timeProvider));
    }
}

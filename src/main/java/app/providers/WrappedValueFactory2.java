/*
 * create() stores a SignalRepository provider, and get() resolves it and routes it through the
 * static provide(), which calls the DorveMexProviders singleton and null-checks the result.
 */
package app.providers;

import app.signals2.SignalRepository;
import app.signals2.DorveMexStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the DorveMexStore from a SignalRepository through DorveMexModule. No instance
 * is kept between get() calls.
 */
public final class WrappedValueFactory2 implements Factory<DorveMexStore> {
    private final Provider<SignalRepository> provider;

    private WrappedValueFactory2(Provider<SignalRepository> provider) {
        this.provider = provider;
    }

    public static WrappedValueFactory2 create(Provider<SignalRepository> provider) {
        return new WrappedValueFactory2(provider);
    }

    public static DorveMexStore provide(SignalRepository repository) {
        // A null from provideDorveMexRepository surfaces here as NullPointerException.
        return Preconditions.checkNotNullFromProvides(DorveMexProviders.INSTANCE.provideDorveMexRepository(repository));
    }

    @Override
    public DorveMexStore get() {
        // The repository is resolved on each call before provide() runs.
        return provide(provider.get());
    }
}

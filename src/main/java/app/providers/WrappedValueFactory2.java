package app.providers;

import app.signals2.SignalRepository;
import app.signals2.DorveMexStore;

/**
 * Builds the DorveMexStore from a SignalRepository through DorveMexModule. No instance
 * is kept between get() calls.
 */
public final class WrappedValueFactory2 implements Providers.Factory2<DorveMexStore> {
    private final Providers.Provider<SignalRepository> provider;

    private WrappedValueFactory2(Providers.Provider<SignalRepository> provider) {
        this.provider = provider;
    }

    public static WrappedValueFactory2 create(Providers.Provider<SignalRepository> provider) {
        return new WrappedValueFactory2(provider);
    }

    public static DorveMexStore provide(SignalRepository repository) {
        return Providers.Wrappers.wrap(DorveMexModule.INSTANCE.provideDorveMexRepository(repository));
    }

    @Override
    public DorveMexStore get() {
        // The repository is fetched from its provider again on every call.
        return provide(provider.get());
    }
}

/*
 * Supplies a ServerTimeProvider through a Dagger Factory: get takes a SystemTimeProvider from the
 * stored provider and passes it to the static provide. Provide calls
 * ProvidersModule.provideServerTimeProvider and rejects a null result.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.core2.ServerTimeProvider;
import app.core2.SystemTimeProvider;

public final class ValueOneFactory implements Factory<ServerTimeProvider> {
    private final Provider<SystemTimeProvider> sourceProvider;

    private ValueOneFactory(Provider<SystemTimeProvider> provider) {
        this.sourceProvider = provider;
    }

    public static ValueOneFactory create(Provider<SystemTimeProvider> provider) {
        return new ValueOneFactory(provider);
    }

    public static ServerTimeProvider provide(SystemTimeProvider provider) {
        return Preconditions.checkNotNull(
                ProvidersModule.provideServerTimeProvider(provider));
    }

    @Override
    public ServerTimeProvider get() {
        // The source provider is queried again on every get, so this factory adds no caching of
        // its own.
        return provide(sourceProvider.get());
    }
}

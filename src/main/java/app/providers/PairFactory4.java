/*
 * Supplies an AssetStatusBuilder from AssetsModule.INSTANCE.provideAssetsStatusApi by combining a
 * ServerTimeProvider and an EndpointProvider. The two providers are fixed at create time and read
 * afresh on every get(). The static providePair lets code that already holds both values skip the
 * providers.
 */
package app.providers;

import app.api2.EndpointProvider;
import app.core2.ServerTimeProvider;
import app.trading.assets.AssetStatusBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairFactory4 implements Factory<AssetStatusBuilder> {
    private final Provider<ServerTimeProvider> firstProvider;

    private final Provider<EndpointProvider> secondProvider;

    private PairFactory4(final Provider<ServerTimeProvider> firstProvider,
                         final Provider<EndpointProvider> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairFactory4 create(
            final Provider<ServerTimeProvider> firstProvider,
            final Provider<EndpointProvider> secondProvider) {
        return new PairFactory4(firstProvider, secondProvider);
    }

    public static AssetStatusBuilder providePair(ServerTimeProvider first, EndpointProvider second) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNull(AssetsModule.INSTANCE.provideAssetsStatusApi(first, second));
    }

    @Override
    public AssetStatusBuilder get() {
        return providePair(firstProvider.get(), secondProvider.get());
    }
}

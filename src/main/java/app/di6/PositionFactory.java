/*
 * Supplies a NetworkPreloader built from a CoroutineScope, a NetworkStateRepository and a
 * CombinedLoadingState through AssetTabItem.INSTANCE.provideNetworkPreloader. create stores the
 * three providers, and get resolves them and calls providePosition, which makes the module call
 * and rejects a null result.
 */
package app.di6;

import kotlinx.coroutines.CoroutineScope;
import app.di6.AssetTabItem;
import app.loading.CombinedLoadingState;
import app.network4.NetworkPreloader;
import app.network4.NetworkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PositionFactory implements Factory<NetworkPreloader> {
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;
    private final Provider<CombinedLoadingState> combinedLoadingStateProvider;

    /**
     * The providers are stored as given and dereferenced only in get, so constructing the factory
     * builds none of the dependencies.
     */
    private PositionFactory(Provider<CoroutineScope> provider, Provider<NetworkStateRepository> provider2, Provider<CombinedLoadingState> provider3) {
        this.coroutineScopeProvider = provider;
        this.networkStateRepositoryProvider = provider2;
        this.combinedLoadingStateProvider = provider3;
    }

    public static PositionFactory create(Provider<CoroutineScope> provider, Provider<NetworkStateRepository> provider2, Provider<CombinedLoadingState> provider3) {
        return new PositionFactory(provider, provider2, provider3);
    }

    /**
     * This method is static, so it can be used with already-resolved values; a null from the
     * module method makes checkNotNull throw NullPointerException.
     */
    public static NetworkPreloader providePosition(CoroutineScope coroutineScope, NetworkStateRepository networkStateRepository, CombinedLoadingState combinedLoadingState) {
        return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideNetworkPreloader(coroutineScope, networkStateRepository, combinedLoadingState));
    }

    @Override
    public NetworkPreloader get() {
        // The arguments are resolved in the module method's order: scope, then repository, then
        // loading state.
        return providePosition(this.coroutineScopeProvider.get(), this.networkStateRepositoryProvider.get(), this.combinedLoadingStateProvider.get());
    }
}

/*
 * Dagger factory for ConnectionManager that combines a SocketConnectionsProvider, a
 * NetworkStateRepository and a FeatureFlagsUseCase through
 * SocketFactory.INSTANCE.createSocketConnectionManager. get() resolves the three providers and
 * forwards to the static provide, which can also be called directly with ready values; a null
 * result is rejected with NullPointerException.
 */
package app.provider;

import app.network4.ConnectionManager;
import app.network4.NetworkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.connections.SocketConnectionsProvider;
import featureflags.FeatureFlagsUseCase;

public final class ServiceFactory implements Factory<ConnectionManager> {
    private final Provider<SocketConnectionsProvider> socketConnectionsProvider;

    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;

    /**
     * Supplies the FeatureFlagsUseCase that provide passes as the third argument.
     */
    private final Provider<FeatureFlagsUseCase> socketServiceProvider;

    private ServiceFactory(Provider<SocketConnectionsProvider> socketConnectionsProvider, Provider<NetworkStateRepository> networkStateRepositoryProvider, Provider<FeatureFlagsUseCase> socketServiceProvider) {
        this.socketConnectionsProvider = socketConnectionsProvider;
        this.networkStateRepositoryProvider = networkStateRepositoryProvider;
        this.socketServiceProvider = socketServiceProvider;
    }

    public static ServiceFactory create(Provider<SocketConnectionsProvider> socketConnectionsProvider, Provider<NetworkStateRepository> networkStateRepositoryProvider, Provider<FeatureFlagsUseCase> socketServiceProvider) {
        return new ServiceFactory(socketConnectionsProvider, networkStateRepositoryProvider, socketServiceProvider);
    }

    public static ConnectionManager provide(SocketConnectionsProvider socketConnectionsProvider, NetworkStateRepository networkStateRepository, FeatureFlagsUseCase socketService) {
        // checkNotNull makes a null from createSocketConnectionManager fail here rather than later
        // at an injection site.
        return Preconditions.checkNotNull(SocketFactory.INSTANCE.createSocketConnectionManager(socketConnectionsProvider, networkStateRepository, socketService));
    }

    @Override
    public ConnectionManager get() {
        // Each get() resolves all three providers anew before calling provide.
        return provide(this.socketConnectionsProvider.get(), this.networkStateRepositoryProvider.get(), this.socketServiceProvider.get());
    }
}

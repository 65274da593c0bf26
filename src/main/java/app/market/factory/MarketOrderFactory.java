package app.market.factory;

import app.coroutines.AppCoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketOrderFactory implements Factory<app.dashboard2.DalsaTraUpdater> {

    /**
     * Field names don't follow their types: marketProvider yields the AppCoroutineScope, dataProvider
     * the socket connection, and quoteProvider the repository.
     */
    private final Provider<AppCoroutineScope> marketProvider;
    private final Provider<app.phoenix.socket.PhoenixSocketConnection> dataProvider;
    private final Provider<app.dashboard2.DalsaTraRepository> quoteProvider;

    private MarketOrderFactory(Provider<AppCoroutineScope> provider, Provider<app.phoenix.socket.PhoenixSocketConnection> provider2, Provider<app.dashboard2.DalsaTraRepository> provider3) {
        this.marketProvider = provider;
        this.dataProvider = provider2;
        this.quoteProvider = provider3;
    }

    public static MarketOrderFactory create(Provider<AppCoroutineScope> provider, Provider<app.phoenix.socket.PhoenixSocketConnection> provider2, Provider<app.dashboard2.DalsaTraRepository> provider3) {
        return new MarketOrderFactory(provider, provider2, provider3);
    }

    public static app.dashboard2.DalsaTraUpdater proxyProvideOrder(AppCoroutineScope coroutineScope, app.phoenix.socket.PhoenixSocketConnection phoenixSocketConnection, app.dashboard2.DalsaTraRepository dalsaTraRepository) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createDalsaTraChannel(coroutineScope, phoenixSocketConnection, dalsaTraRepository));
    }

    @Override
    public app.dashboard2.DalsaTraUpdater get() {
        // Order must stay scope, socket, repository to match createDalsaTraChannel. Each call
        // pulls all three providers and builds a new updater.
        return proxyProvideOrder(marketProvider.get(), dataProvider.get(), quoteProvider.get());
    }
}

/*
 * Dagger factory for MarketPageLauncher that combines a Context and a RemoteConfigReader, each
 * taken from its provider when get is called, through
 * MarketPresentationFactory.INSTANCE.createMarketWebLauncher.
 */
package app.market.factory;

import android.content.Context;
import WellaRo.RemoteConfigReader;
import com.mimenex.trading.modules.market.MarketPageLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketDataFactory implements Factory<MarketPageLauncher> {
    private final Provider<Context> dataContextProvider;

    private final Provider<RemoteConfigReader> dataSourceProvider;

    private MarketDataFactory(Provider<Context> dataContextProvider, Provider<RemoteConfigReader> dataSourceProvider) {
        this.dataContextProvider = dataContextProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MarketDataFactory create(Provider<Context> dataContextProvider, Provider<RemoteConfigReader> dataSourceProvider) {
        return new MarketDataFactory(dataContextProvider, dataSourceProvider);
    }

    /**
     * Static, so a launcher can be built from ready-made arguments without a factory instance; the
     * null check turns a null result into a NullPointerException.
     */
    public static MarketPageLauncher provideMarketData(Context dataContext, RemoteConfigReader dataSource) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketWebLauncher(dataContext, dataSource));
    }

    @Override
    public MarketPageLauncher get() {
        // Both providers are asked on every call, so get yields a launcher built from whatever
        // instances they supply at that moment.
        return provideMarketData(dataContextProvider.get(), dataSourceProvider.get());
    }
}

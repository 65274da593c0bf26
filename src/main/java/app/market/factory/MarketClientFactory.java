/*
 * Dagger factory for MarketRepository: get resolves a Context, a MarketLoader and a MarketStorage
 * from three providers and passes them, in that order, to
 * MarketFactory.INSTANCE.createMarketRepository. The constructor only stores the providers, so
 * nothing is resolved until get runs, and every get call resolves all three again and calls the
 * creator again.
 */
package app.market.factory;

import android.content.Context;
import com.mimenex.trading.modules.market.MarketStorage;
import com.mimenex.trading.modules.market.MarketLoader;
import com.mimenex.trading.modules.market.MarketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketClientFactory implements Factory<MarketRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<MarketLoader> clientProvider;

    private final Provider<MarketStorage> settingsProvider;

    private MarketClientFactory(Provider<Context> contextProvider, Provider<MarketLoader> clientProvider, Provider<MarketStorage> settingsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MarketClientFactory create(Provider<Context> contextProvider, Provider<MarketLoader> clientProvider, Provider<MarketStorage> settingsProvider) {
        return new MarketClientFactory(contextProvider, clientProvider, settingsProvider);
    }

    public static MarketRepository provideMarketClient(Context context, MarketLoader client, MarketStorage settings) {
        // A null from createMarketRepository fails here with a NullPointerException instead of
        // being returned to the caller.
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createMarketRepository(context, client, settings));
    }

    @Override
    public MarketRepository get() {
        return provideMarketClient(contextProvider.get(), clientProvider.get(), settingsProvider.get());
    }
}

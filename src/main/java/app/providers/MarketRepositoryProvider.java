package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.market.MarketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.market.factory.MarketFactory;

/**
 * Supplies the MarketRepository built by ProviderFactories from a Context and a Gson instance.
 */
public final class MarketRepositoryProvider implements Factory<MarketRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private MarketRepositoryProvider(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MarketRepository get() {
    // Both providers are queried again on each call; no repository is cached here.
    return provideMarketModule(contextProvider.get(), gsonProvider.get());
  }

  public static MarketRepositoryProvider create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MarketRepositoryProvider(contextProvider, gsonProvider);
  }

  public static MarketRepository provideMarketModule(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createMarketRepository(context, gson));
  }
}

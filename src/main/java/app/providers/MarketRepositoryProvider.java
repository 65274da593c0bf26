/*
 * Produces a MarketStorage for Dagger from a Context and a Gson. Each is fetched from its own
 * provider on every get() call and passed to ProviderFactories.Companion.provideMarketRepository,
 * and nothing is cached.
 */
package app.providers;

import android.content.Context;

import com.google.gson.Gson;
import com.mimenex.trading.modules.market.MarketStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MarketStorage built by ProviderFactories from a Context and a Gson instance.
 */
public final class MarketRepositoryProvider implements Factory<MarketStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private MarketRepositoryProvider(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MarketStorage get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the Gson
    // provider.
    return provideMarketModule(contextProvider.get(), gsonProvider.get());
  }

  public static MarketRepositoryProvider create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new MarketRepositoryProvider(contextProvider, gsonProvider);
  }

  /**
   * A null repository from ProviderFactories is turned into a NullPointerException by
   * checkNotNullFromProvides and is never injected.
   */
  public static MarketStorage provideMarketModule(Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(ProviderFactories.Companion.provideMarketRepository(context, gson));
  }
}

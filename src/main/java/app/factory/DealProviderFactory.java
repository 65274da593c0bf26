/*
 * Produces a DealCache of Deal subtypes for Dagger by handing seven dependencies to
 * DealsComponentFactory.INSTANCE.createOptionDealsLoader. Providers are stored at construction and
 * queried only inside get, so nothing is resolved until an instance is requested. get then
 * forwards the resolved values to the static provide, which refuses a null cache.
 */
package app.factory;

import app.deals.filter.BinDealFilter;
import app.deals2.DealCache;
import network.ApiServices;
import app.phoenix.socket.PhoenixSocketConnection;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coroutines.AppCoroutineScope;
import app.misarex.restriction.ElleLorUseCase;
import RenbeTo.AccountManager;

/**
 * The wildcard lets the loader return a cache of any Deal subtype, while callers see only
 * DealCache<? extends Deal>.
 */
public final class DealProviderFactory implements Factory<DealCache<? extends Deal>> {
  private final Provider<AppCoroutineScope> sourceProvider;
  private final Provider<BinDealFilter> fmProvider;
  private final Provider<AccountManager> sideProvider;
  private final Provider<PhoenixSocketConnection> volumeProvider;
  private final Provider<ElleLorUseCase> expiryProvider;
  private final Provider<ApiServices> tickerProvider;
  private final Provider<DealMapper> mapperProvider;

  /**
   * Private, so instances come only from create; each final field keeps its provider for the
   * factory's lifetime.
   */
  private DealProviderFactory(Provider<AppCoroutineScope> sourceProvider, Provider<BinDealFilter> fmProvider, Provider<AccountManager> sideProvider, Provider<PhoenixSocketConnection> volumeProvider, Provider<ElleLorUseCase> expiryProvider, Provider<ApiServices> tickerProvider, Provider<DealMapper> mapperProvider) {
    this.sourceProvider = sourceProvider;
    this.fmProvider = fmProvider;
    this.sideProvider = sideProvider;
    this.volumeProvider = volumeProvider;
    this.expiryProvider = expiryProvider;
    this.tickerProvider = tickerProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DealProviderFactory create(Provider<AppCoroutineScope> sourceProvider, Provider<BinDealFilter> fmProvider, Provider<AccountManager> sideProvider, Provider<PhoenixSocketConnection> volumeProvider, Provider<ElleLorUseCase> expiryProvider, Provider<ApiServices> tickerProvider, Provider<DealMapper> mapperProvider) {
    return new DealProviderFactory(sourceProvider, fmProvider, sideProvider, volumeProvider, expiryProvider, tickerProvider, mapperProvider);
  }

  /**
   * Checks the returned cache with Preconditions.checkNotNull, so a null from the component
   * factory surfaces here as a NullPointerException.
   */
  public static DealCache<? extends Deal> provide(AppCoroutineScope sourceProvider, BinDealFilter fmProvider, AccountManager sideProvider, PhoenixSocketConnection volumeProvider, ElleLorUseCase expiryProvider, ApiServices tickerProvider, DealMapper mapperProvider) {
    return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createOptionDealsLoader(sourceProvider, fmProvider, sideProvider, volumeProvider, expiryProvider, tickerProvider, mapperProvider));
  }

  @Override
  public DealCache<? extends Deal> get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: scope,
    // filter, account manager, socket, use case, API services, then mapper.
    return provide(sourceProvider.get(), fmProvider.get(), sideProvider.get(), volumeProvider.get(), expiryProvider.get(), tickerProvider.get(), mapperProvider.get());
  }
}

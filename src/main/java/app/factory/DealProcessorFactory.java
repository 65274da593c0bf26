/*
 * Supplies a DealCache<? extends Deal> built by createTournamentAwareDealsLoader from eight
 * dependencies. create stores eight providers. Each get() pulls a value from every one, left to
 * right, and passes them to the static provideDealProcessor. That method forwards them in the same
 * order and rejects a null result.
 */
package app.factory;

import app.deals.filter.BinDealFilter;
import app.deals2.DealCache;
import network.ApiServices;
import app.phoenix.socket.PhoenixSocketConnection;
import RenbeTo.AccountManager;
import app.tournament4.FttAvailabilityChecker;
import app.misarex.restriction.ElleLorUseCase;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Unlike the other factories here, this one holds no DealsModule. It calls
 * DealsComponentFactory.INSTANCE directly, and its first argument comes from a provider of
 * CoroutineScope.
 */
public final class DealProcessorFactory implements Factory<DealCache<? extends Deal>> {
  private final Provider<CoroutineScope> source;

  /**
   * Field names do not match their types. tradeProvider yields BinDealFilter and sessionProvider
   * yields AccountManager. clockProvider yields PhoenixSocketConnection and gsonProvider yields
   * ElleLorUseCase. configProvider yields ApiServices and validatorProvider yields
   * FttAvailabilityChecker. Wire by type, not by name.
   */
  private final Provider<BinDealFilter> tradeProvider;

  private final Provider<AccountManager> sessionProvider;

  private final Provider<PhoenixSocketConnection> clockProvider;

  private final Provider<ElleLorUseCase> gsonProvider;

  private final Provider<DealMapper> mapperProvider;

  private final Provider<ApiServices> configProvider;

  private final Provider<FttAvailabilityChecker> validatorProvider;

  private DealProcessorFactory(Provider<CoroutineScope> source,
      Provider<BinDealFilter> tradeProvider,
      Provider<AccountManager> sessionProvider,
      Provider<PhoenixSocketConnection> clockProvider,
      Provider<ElleLorUseCase> gsonProvider,
      Provider<DealMapper> mapperProvider,
      Provider<ApiServices> configProvider,
      Provider<FttAvailabilityChecker> validatorProvider) {
    this.source = source;
    this.tradeProvider = tradeProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.gsonProvider = gsonProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public DealCache<? extends Deal> get() {
    // Nothing here stores the loader, so every get() resolves all eight providers and calls
    // createTournamentAwareDealsLoader again. Any reuse of one loader has to come from outside
    // this class.
    return provideDealProcessor(source.get(), tradeProvider.get(), sessionProvider.get(), clockProvider.get(), gsonProvider.get(), mapperProvider.get(), configProvider.get(), validatorProvider.get());
  }

  public static DealProcessorFactory create(
      Provider<CoroutineScope> source,
      Provider<BinDealFilter> tradeProvider,
      Provider<AccountManager> sessionProvider,
      Provider<PhoenixSocketConnection> clockProvider,
      Provider<ElleLorUseCase> gsonProvider,
      Provider<DealMapper> mapperProvider,
      Provider<ApiServices> configProvider,
      Provider<FttAvailabilityChecker> validatorProvider) {
    return new DealProcessorFactory(source, tradeProvider, sessionProvider, clockProvider, gsonProvider, mapperProvider, configProvider, validatorProvider);
  }

  /**
   * Parameter names differ from the field names that feed them: for example, gsonProvider's value
   * arrives as tradingToolsRepository and configProvider's as tradingServices. Only the position
   * matters when forwarding.
   */
  public static DealCache<? extends Deal> provideDealProcessor(CoroutineScope scope,
      BinDealFilter dealsProcessor, AccountManager sessionStateHolder,
      PhoenixSocketConnection phoenixSocketConnection, ElleLorUseCase tradingToolsRepository,
      DealMapper dealMapper, ApiServices tradingServices,
      FttAvailabilityChecker fttAvailabilityChecker) {
    // Arguments go to the loader in exactly the order received. checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(DealsComponentFactory.INSTANCE.createTournamentAwareDealsLoader(scope, dealsProcessor, sessionStateHolder, phoenixSocketConnection, tradingToolsRepository, dealMapper, tradingServices, fttAvailabilityChecker));
  }
}

/*
 * Supplies a DealsPlacementRepository to a Dagger graph by delegating to
 * DealsModule.provideDealsSocketInteractor. The module and six providers are stored once by
 * create. Each get() then pulls one value from every provider and hands them to the static
 * provideCsvDeals, which calls the module and rejects a null result. Nothing is cached here, so
 * every get() runs the module method again with freshly fetched dependencies.
 */
package app.factory;

import app.deals2.DealCache;
import app.deals2.DealsPlacementRepository;
import app.deals2.PendingDealsTracker;
import app.calnodor.limit.CalnoDorLimitManager;
import app.phoenix.socket.PhoenixRequestSender;
import com.google.gson.Gson;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds DealsCommandHandler through DealsModule.provideDealsSocketInteractor. Field names do not
 * follow their types: balanceProvider supplies CalnoDorLimitManager and tradesProvider the
 * PhoenixRequestSender, so go by type when wiring.
 */
public final class CsvDealsFactory implements Factory<DealsPlacementRepository> {
  /**
   * The module is held directly rather than behind a provider, so every get() calls the same
   * module object.
   */
  private final DealsModule source;

  private final Provider<PhoenixRequestSender> tradesProvider;

  private final Provider<PendingDealsTracker> ordersProvider;

  private final Provider<CalnoDorLimitManager> balanceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DealMapper> mapperProvider;

  /**
   * The whole TradingType-keyed map from this provider is forwarded unchanged to the module as its
   * last argument.
   */
  private final Provider<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider;

  private CsvDealsFactory(DealsModule source,
      Provider<PhoenixRequestSender> tradesProvider,
      Provider<PendingDealsTracker> ordersProvider,
      Provider<CalnoDorLimitManager> balanceProvider,
      Provider<Gson> gsonProvider,
      Provider<DealMapper> mapperProvider,
      Provider<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider) {
    this.source = source;
    this.tradesProvider = tradesProvider;
    this.ordersProvider = ordersProvider;
    this.balanceProvider = balanceProvider;
    this.gsonProvider = gsonProvider;
    this.mapperProvider = mapperProvider;
    this.typeMapProvider = typeMapProvider;
  }

  @Override
  public DealsPlacementRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // An exception thrown by any of them stops the call before the module method runs.
    return provideCsvDeals(source, tradesProvider.get(), ordersProvider.get(), balanceProvider.get(), gsonProvider.get(), mapperProvider.get(), typeMapProvider.get());
  }

  public static CsvDealsFactory create(DealsModule source,
      Provider<PhoenixRequestSender> tradesProvider,
      Provider<PendingDealsTracker> ordersProvider,
      Provider<CalnoDorLimitManager> balanceProvider,
      Provider<Gson> gsonProvider,
      Provider<DealMapper> mapperProvider,
      Provider<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider) {
    // The constructor is private, so this is the only way to build the factory. It stores the
    // providers without querying them, so no dependency is fetched until get().
    return new CsvDealsFactory(source, tradesProvider, ordersProvider, balanceProvider, gsonProvider, mapperProvider, typeMapProvider);
  }

  /**
   * Static entry point for callers that already hold every dependency. The module result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static DealsPlacementRepository provideCsvDeals(DealsModule instance,
      PhoenixRequestSender phoenixRequestSender, PendingDealsTracker pendingDealsTracker,
      CalnoDorLimitManager calnoDorLimitManager, Gson gson, DealMapper dealMapper,
      Map<TradingType, DealCache<? extends Deal>> dealCaches) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller of provideCsvDeals never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDealsSocketInteractor(phoenixRequestSender, pendingDealsTracker, calnoDorLimitManager, gson, dealMapper, dealCaches));
  }
}

package app.factory;

import app.deals2.DealCache;
import app.deals2.DealsCommandHandler;
import app.deals2.PendingDealsTracker;
import app.calnodor.limit.CalnoDorLimitManager;
import app.phoenix.socket.PhoenixRequestSender;
import com.google.gson.Gson;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.DealMapper;
import com.mimenex.trading.data.types.deal.TradingType;

import java.util.Map;

/**
 * Builds DealsCommandHandler through DealsModule.provideDealsSocketInteractor. Field names do not
 * follow their types: balanceProvider supplies CalnoDorLimitManager and tradesProvider the
 * PhoenixRequestSender, so go by type when wiring.
 */
public final class CsvDealsFactory implements dO3sh1eCQPa.z9Dv4niie8ki<DealsCommandHandler> {
  private final DealsModule source;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> tradesProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> ordersProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CalnoDorLimitManager> balanceProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider;

  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealMapper> mapperProvider;

  /**
   * The whole map of deal caches keyed by TradingType is fetched on each get() and passed as one
   * argument. This factory never reads or changes it.
   */
  private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider;

  private CsvDealsFactory(DealsModule source,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> tradesProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> ordersProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CalnoDorLimitManager> balanceProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealMapper> mapperProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider) {
    this.source = source;
    this.tradesProvider = tradesProvider;
    this.ordersProvider = ordersProvider;
    this.balanceProvider = balanceProvider;
    this.gsonProvider = gsonProvider;
    this.mapperProvider = mapperProvider;
    this.typeMapProvider = typeMapProvider;
  }

  @Override
  public DealsCommandHandler get() {
    // Arguments are evaluated left to right, so the six providers are asked in field order and the
    // module is called again on every get().
    return provideCsvDeals(source, tradesProvider.get(), ordersProvider.get(), balanceProvider.get(), gsonProvider.get(), mapperProvider.get(), typeMapProvider.get());
  }

  public static CsvDealsFactory create(DealsModule source,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixRequestSender> tradesProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PendingDealsTracker> ordersProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<CalnoDorLimitManager> balanceProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Gson> gsonProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<DealMapper> mapperProvider,
      dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<Map<TradingType, DealCache<? extends Deal>>> typeMapProvider) {
    return new CsvDealsFactory(source, tradesProvider, ordersProvider, balanceProvider, gsonProvider, mapperProvider, typeMapProvider);
  }

  /**
   * Static entry point for callers that already hold every dependency. The module result passes
   * through dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw.
   */
  public static DealsCommandHandler provideCsvDeals(DealsModule instance,
      PhoenixRequestSender phoenixRequestSender, PendingDealsTracker pendingDealsTracker,
      CalnoDorLimitManager calnoDorLimitManager, Gson gson, DealMapper dealMapper,
      Map<TradingType, DealCache<? extends Deal>> dealCaches) {
    return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(instance.provideDealsSocketInteractor(phoenixRequestSender, pendingDealsTracker, calnoDorLimitManager, gson, dealMapper, dealCaches));
  }
}

/*
 * Produces an AssetListProviderLite from seven dependencies. create keeps their providers, and get
 * resolves them on every call and forwards them, in order, to provideInstance. provideInstance
 * calls TradingFactory.INSTANCE.createAssetsList and uses checkNotNullFromProvides to turn a null
 * result into a NullPointerException. The static provideInstance can also be used on its own with
 * already resolved values.
 */
package app.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.assets.filter.DrtAssetFilter;
import app.assets2.AssetListProviderLite;
import app.assets2.AssetsByToolStore;
import app.assets.AssetItemMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.status.StatusViewModel;
import app.status.TradingAccessGate;
import favorite.assets.store.FavoriteAssetStore;
import app.sorting.AssetSortingItemMapper;

public final class ScreenFactory implements Factory<AssetListProviderLite> {
  /**
   * Each field's Provider type, not its name, fixes what it supplies. The seven providers are
   * passed to createAssetsList in declaration order, so reordering the fields or arguments changes
   * which value lands in which parameter.
   */
  private final Provider<StatusViewModel> session;

  private final Provider<AssetsByToolStore> user;

  private final Provider<FavoriteAssetStore> settings;

  private final Provider<AssetItemMapper> cache;

  private final Provider<AssetSortingItemMapper> clock;

  private final Provider<DrtAssetFilter> logger;

  private final Provider<TradingAccessGate> analytics;

  private ScreenFactory(Provider<StatusViewModel> session, Provider<AssetsByToolStore> user,
      Provider<FavoriteAssetStore> settings, Provider<AssetItemMapper> cache,
      Provider<AssetSortingItemMapper> clock, Provider<DrtAssetFilter> logger,
      Provider<TradingAccessGate> analytics) {
    this.session = session;
    this.user = user;
    this.settings = settings;
    this.cache = cache;
    this.clock = clock;
    this.logger = logger;
    this.analytics = analytics;
  }

  @Override
  public AssetListProviderLite get() {
    // Nothing is cached here, so each get call may yield a new AssetListProviderLite unless the
    // providers or createAssetsList reuse one.
    return provideInstance(session.get(), user.get(), settings.get(), cache.get(), clock.get(), logger.get(), analytics.get());
  }

  public static ScreenFactory create(Provider<StatusViewModel> session,
      Provider<AssetsByToolStore> user, Provider<FavoriteAssetStore> settings,
      Provider<AssetItemMapper> cache, Provider<AssetSortingItemMapper> clock,
      Provider<DrtAssetFilter> logger, Provider<TradingAccessGate> analytics) {
    return new ScreenFactory(session, user, settings, cache, clock, logger, analytics);
  }

  public static AssetListProviderLite provideInstance(StatusViewModel session,
      AssetsByToolStore user, FavoriteAssetStore settings,
      AssetItemMapper cache, AssetSortingItemMapper clock,
      DrtAssetFilter logger, TradingAccessGate analytics) {
    return checkNotNullFromProvides(TradingFactory.INSTANCE.createAssetsList(session, user, settings, cache, clock, logger, analytics));
  }
}

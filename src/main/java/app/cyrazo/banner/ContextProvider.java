/*
 * Builds a CyraZoAssetBannerViewModel for a string key from ten dagger Providers held since
 * construction. The static create call wraps the providers, and ServiceFactory then calls
 * createService for each key. Each createService call resolves every provider and passes the
 * results, with the key, to the static createViewModel, which calls the view model constructor.
 * Code that already holds resolved dependencies can call createViewModel directly and skip the
 * providers.
 */
package app.cyrazo.banner;

import accounts.viewmodel.AccountListFilter;
import accounts.viewmodel.BalanceSwitcher;
import app.assets.AssetsController;
import app.assets2.AssetsByToolStore;
import app.core2.ServerTimeProvider;
import app.sheet.SheetController;
import app.misarex.restriction.MisaRexAvailability;
import com.mimenex.trading.common.analitycs.IncreaseProfitAnalytics;
import cyrazo.banner.AssetBannerMapper;
import restriction.RestrictionChecker;
import dagger.internal.Provider;

/**
 * The field names do not describe their types: contextProvider supplies an AssetBannerMapper,
 * configProvider a ServerTimeProvider, and so on. Read each field by its declared type.
 */
public final class ContextProvider {
  private final Provider<AssetBannerMapper> contextProvider;

  private final Provider<ServerTimeProvider> configProvider;

  private final Provider<AssetsByToolStore> httpProvider;

  private final Provider<AssetsController> clockProvider;

  private final Provider<MisaRexAvailability> sessionProvider;

  private final Provider<AccountListFilter> storageProvider;

  private final Provider<SheetController> loggerProvider;

  private final Provider<RestrictionChecker> cacheProvider;

  private final Provider<BalanceSwitcher> infoProvider;

  private final Provider<IncreaseProfitAnalytics> analyticsProvider;

  /**
   * The constructor is private, so instances come only from the static create method. Arguments
   * are stored as given, with no null checks.
   */
  private ContextProvider(Provider<AssetBannerMapper> contextProvider,
      Provider<ServerTimeProvider> configProvider, Provider<AssetsByToolStore> httpProvider,
      Provider<AssetsController> clockProvider, Provider<MisaRexAvailability> sessionProvider,
      Provider<AccountListFilter> storageProvider, Provider<SheetController> loggerProvider,
      Provider<RestrictionChecker> cacheProvider, Provider<BalanceSwitcher> infoProvider,
      Provider<IncreaseProfitAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.httpProvider = httpProvider;
    this.clockProvider = clockProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.loggerProvider = loggerProvider;
    this.cacheProvider = cacheProvider;
    this.infoProvider = infoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call invokes get() on all ten providers, in argument order from left to right. Whether
   * two view models share a dependency therefore depends on how each provider is bound. The key
   * reaches the view model constructor unchanged.
   */
  public CyraZoAssetBannerViewModel createService(String key) {
    return createViewModel(key, contextProvider.get(), configProvider.get(), httpProvider.get(),
        clockProvider.get(), sessionProvider.get(), storageProvider.get(), loggerProvider.get(),
        cacheProvider.get(), infoProvider.get(), analyticsProvider.get());
  }

  /**
   * The parameters are in the same order as the constructor's and are forwarded positionally, so
   * any new dependency must be added at the same position in the fields, the constructor, create,
   * createService and createViewModel.
   */
  public static ContextProvider create(Provider<AssetBannerMapper> contextProvider,
      Provider<ServerTimeProvider> configProvider, Provider<AssetsByToolStore> httpProvider,
      Provider<AssetsController> clockProvider, Provider<MisaRexAvailability> sessionProvider,
      Provider<AccountListFilter> storageProvider, Provider<SheetController> loggerProvider,
      Provider<RestrictionChecker> cacheProvider, Provider<BalanceSwitcher> infoProvider,
      Provider<IncreaseProfitAnalytics> analyticsProvider) {
    return new ContextProvider(contextProvider, configProvider, httpProvider, clockProvider, sessionProvider, storageProvider, loggerProvider, cacheProvider, infoProvider, analyticsProvider);
  }

  /**
   * Static, so it uses no stored providers. Callers supply already-resolved instances, and nulls
   * are passed straight through to the view model.
   */
  public static CyraZoAssetBannerViewModel createViewModel(String id, AssetBannerMapper contextProvider,
      ServerTimeProvider configProvider, AssetsByToolStore httpProvider, AssetsController clockProvider,
      MisaRexAvailability sessionProvider, AccountListFilter storageProvider,
      SheetController loggerProvider, RestrictionChecker cacheProvider, BalanceSwitcher infoProvider,
      IncreaseProfitAnalytics analyticsProvider) {
    return new CyraZoAssetBannerViewModel(id, contextProvider, configProvider, httpProvider, clockProvider, sessionProvider, storageProvider, loggerProvider, cacheProvider, infoProvider, analyticsProvider);
  }
}

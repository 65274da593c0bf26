package app.cyrazo.banner;

import ProviderUtils.Provider;
import ProviderUtils.Providers;

public final class ServiceFactory implements CyraZoAssetBannerViewModel.Factory {
  private final ContextProvider context;

  ServiceFactory(ContextProvider contextProvider) {

    this.context = contextProvider;
  }

  @Override
  public CyraZoAssetBannerViewModel create(String key) {
    // The key becomes the view model's id. All other dependencies are fetched from the context
    // provider on each call.
    return context.createService(key);
  }

  public static Provider<CyraZoAssetBannerViewModel.Factory> createFactoryProvider(
      ContextProvider contextProvider) {
    return Providers.of(new ServiceFactory(contextProvider));
  }
}

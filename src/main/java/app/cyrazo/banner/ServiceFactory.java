/*
 * Adapts ContextProvider to CyraZoAssetBannerViewModel.Factory by forwarding each key to
 * createService. createFactoryProvider wraps one such adapter so that every get() returns the same
 * instance.
 */
package app.cyrazo.banner;



import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
public final class ServiceFactory implements CyraZoAssetBannerViewModel.Factory {
  private final ContextProvider context;

  ServiceFactory(ContextProvider contextProvider) {

    this.context = contextProvider;
  }

  @Override
  public CyraZoAssetBannerViewModel create(String key) {
    return context.createService(key);
  }

  public static Provider<CyraZoAssetBannerViewModel.Factory> createFactoryProvider(
      ContextProvider contextProvider) {
    return InstanceFactory.create(new ServiceFactory(contextProvider));
  }
}

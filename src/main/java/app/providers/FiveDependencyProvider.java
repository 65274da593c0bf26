package app.providers;

import app.loadingscreen.LoadingScreenViewModel;
import app.network.ApiServices;
import app.update3.BundleUpdateManager;
import maintenance.MaintenanceController;

/**
 * Keeps five providers and resolves them only inside get(), once per call, so building the factory
 * never touches the dependencies.
 */
public final class FiveDependencyProvider implements ProviderUtils.Factory2<LoadingScreenViewModel> {
  private final ProviderUtils.Provider<CoroutineScopes.AppScope> sourceProvider;

  private final ProviderUtils.Provider<BundleUpdateManager> secondProvider;

  private final ProviderUtils.Provider<ConfigSources.RemoteConfigRepository> thirdProvider;

  private final ProviderUtils.Provider<ApiServices.CookieSyncController> fourthProvider;

  private final ProviderUtils.Provider<MaintenanceController> fifthProvider;

  /**
   * Field names are positional: appScope goes to sourceProvider, bundle update manager to second,
   * remote config to third, cookie sync to fourth, maintenance to fifth.
   */
  private FiveDependencyProvider(ProviderUtils.Provider<CoroutineScopes.AppScope> appScopeProvider,
      ProviderUtils.Provider<BundleUpdateManager> bundleUpdateManagerProvider,
      ProviderUtils.Provider<ConfigSources.RemoteConfigRepository> remoteConfigRepositoryProvider,
      ProviderUtils.Provider<ApiServices.CookieSyncController> cookieSyncControllerProvider,
      ProviderUtils.Provider<MaintenanceController> maintenanceControllerProvider) {
    this.sourceProvider = appScopeProvider;
    this.secondProvider = bundleUpdateManagerProvider;
    this.thirdProvider = remoteConfigRepositoryProvider;
    this.fourthProvider = cookieSyncControllerProvider;
    this.fifthProvider = maintenanceControllerProvider;
  }

  public static FiveDependencyProvider create(ProviderUtils.Provider<CoroutineScopes.AppScope> appScopeProvider,
      ProviderUtils.Provider<BundleUpdateManager> bundleUpdateManagerProvider,
      ProviderUtils.Provider<ConfigSources.RemoteConfigRepository> remoteConfigRepositoryProvider,
      ProviderUtils.Provider<ApiServices.CookieSyncController> cookieSyncControllerProvider,
      ProviderUtils.Provider<MaintenanceController> maintenanceControllerProvider) {
    return new FiveDependencyProvider(appScopeProvider, bundleUpdateManagerProvider, remoteConfigRepositoryProvider, cookieSyncControllerProvider, maintenanceControllerProvider);
  }

  /**
   * Shared by get() and by callers holding concrete instances; the module method named
   * provideAppUpdateViewModel yields the LoadingScreenViewModel.
   */
  public static LoadingScreenViewModel provide(CoroutineScopes.AppScope appScope,
      BundleUpdateManager bundleUpdateManager, ConfigSources.RemoteConfigRepository remoteConfigRepository,
      ApiServices.CookieSyncController cookieSyncController, MaintenanceController maintenanceController) {
    return ProviderUtils.Preconditions.checkNotNull(MaintenanceModule.INSTANCE.provideAppUpdateViewModel(appScope, bundleUpdateManager, remoteConfigRepository, cookieSyncController, maintenanceController));
  }

  @Override
  public LoadingScreenViewModel get() {
    // Order of get() calls follows the field positions, matching provide's parameters one for one.
    return provide(sourceProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}

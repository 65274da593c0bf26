/*
 * Lazily supplies a MaintenanceStateChecker as a Dagger Factory: five providers are captured at
 * construction, and each get() resolves them and passes the values to the static provide method.
 * provide forwards the app scope, bundle update manager, remote config repository, cookie sync
 * controller and maintenance controller to MaintenanceModule, and fails with NullPointerException
 * on a null result. The static provide can also be called directly when the caller already holds
 * the five objects.
 */
package app.providers;

import app.loadingscreen.MaintenanceStateChecker;
import network.ApiServices;
import app.update3.BundleUpdateManager;
import maintenance.MaintenanceController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.network.CookieSyncController;

public final class FiveDependencyProvider implements Factory<MaintenanceStateChecker> {
  /**
   * Holds the app-wide CoroutineScope that becomes the first argument to provide.
   */
  private final Provider<CoroutineScope> sourceProvider;

  private final Provider<BundleUpdateManager> secondProvider;

  private final Provider<app.auth.RemoteConfigRepository> thirdProvider;

  private final Provider<CookieSyncController> fourthProvider;

  private final Provider<MaintenanceController> fifthProvider;

  /**
   * The constructor only stores the providers; none of them is resolved until get() runs.
   */
  private FiveDependencyProvider(Provider<CoroutineScope> appScopeProvider,
      Provider<BundleUpdateManager> bundleUpdateManagerProvider,
      Provider<app.auth.RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CookieSyncController> cookieSyncControllerProvider,
      Provider<MaintenanceController> maintenanceControllerProvider) {
    this.sourceProvider = appScopeProvider;
    this.secondProvider = bundleUpdateManagerProvider;
    this.thirdProvider = remoteConfigRepositoryProvider;
    this.fourthProvider = cookieSyncControllerProvider;
    this.fifthProvider = maintenanceControllerProvider;
  }

  public static FiveDependencyProvider create(Provider<CoroutineScope> appScopeProvider,
      Provider<BundleUpdateManager> bundleUpdateManagerProvider,
      Provider<app.auth.RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CookieSyncController> cookieSyncControllerProvider,
      Provider<MaintenanceController> maintenanceControllerProvider) {
    return new FiveDependencyProvider(appScopeProvider, bundleUpdateManagerProvider, remoteConfigRepositoryProvider, cookieSyncControllerProvider, maintenanceControllerProvider);
  }

  public static MaintenanceStateChecker provide(CoroutineScope appScope,
      BundleUpdateManager bundleUpdateManager, app.auth.RemoteConfigRepository remoteConfigRepository,
      CookieSyncController cookieSyncController, MaintenanceController maintenanceController) {
    return Preconditions.checkNotNull(MaintenanceModule.INSTANCE.provideAppUpdateViewModel(appScope, bundleUpdateManager, remoteConfigRepository, cookieSyncController, maintenanceController));
  }

  @Override
  public MaintenanceStateChecker get() {
    // Each call asks all five providers once, in declaration order, and returns whatever the
    // module builds; no result is cached in this class.
    return provide(sourceProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }
}

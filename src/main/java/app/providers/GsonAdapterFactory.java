/*
 * Supplies a MaintenanceController built by the MaintenanceModule singleton from a Gson instance
 * and a RemoteConfig, both drawn from providers when get() runs.
 */
package app.providers;

import com.google.gson.Gson;

import maintenance.MaintenanceController;

import NorraFen.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GsonAdapterFactory implements Factory<MaintenanceController> {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the RemoteConfig passed as the second argument of provideMaintenanceConfig.
   */
  private final Provider<RemoteConfig> adapterProvider;

  private GsonAdapterFactory(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> adapterProvider) {
    this.gsonProvider = gsonProvider;
    this.adapterProvider = adapterProvider;
  }

  public static GsonAdapterFactory create(Provider<Gson> gsonProvider,
      Provider<RemoteConfig> adapterProvider) {
    return new GsonAdapterFactory(gsonProvider, adapterProvider);
  }

  /**
   * Fails with NullPointerException rather than returning null if provideMaintenanceConfig gives
   * nothing.
   */
  public static MaintenanceController provideAdapter(Gson gson, RemoteConfig source) {
    return Preconditions.checkNotNull(
        MaintenanceModule.INSTANCE.provideMaintenanceConfig(gson, source)
    );
  }

  @Override
  public MaintenanceController get() {
    return provideAdapter(gsonProvider.get(), adapterProvider.get());
  }
}

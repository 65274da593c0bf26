package app.providers;

import com.google.gson.Gson;

import maintenance.MaintenanceController;

import NorraFen.RemoteConfig;

/**
 * Both inputs come through providers, so each get() reads them again and asks the maintenance
 * module again.
 */
public final class GsonAdapterFactory implements ProviderUtils.Factory2<MaintenanceController> {
  private final ProviderUtils.Provider<Gson> gsonProvider;

  private final ProviderUtils.Provider<RemoteConfig> adapterProvider;

  private GsonAdapterFactory(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfig> adapterProvider) {
    this.gsonProvider = gsonProvider;
    this.adapterProvider = adapterProvider;
  }

  public static GsonAdapterFactory create(ProviderUtils.Provider<Gson> gsonProvider,
      ProviderUtils.Provider<RemoteConfig> adapterProvider) {
    return new GsonAdapterFactory(gsonProvider, adapterProvider);
  }

  public static MaintenanceController provideAdapter(Gson gson, RemoteConfig source) {
    return ProviderUtils.Preconditions.checkNotNull(
        MaintenanceModule.INSTANCE.provideMaintenanceConfig(gson, source)
    );
  }

  @Override
  public MaintenanceController get() {
    // Following argument order, the Gson provider is queried before the config provider.
    return provideAdapter(gsonProvider.get(), adapterProvider.get());
  }
}

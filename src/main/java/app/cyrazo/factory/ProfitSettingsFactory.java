/*
 * Supplies an ActivationStatusFetcher built by CyraZoModule.INSTANCE.createCyraZoLoader from the
 * ApiServices that the single stored provider returns on each get().
 */
package app.cyrazo.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;
import com.mimenex.trading.modules.cyraZo.ActivationStatusFetcher;

/**
 * Supplies an CyraZoLoader over ApiServices. Nothing is cached, so each get() yields a
 * new loader.
 */
public final class ProfitSettingsFactory implements Factory<ActivationStatusFetcher> {

  private final Provider<ApiServices> sourceProvider;

  private ProfitSettingsFactory(
            Provider<ApiServices> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override 
  public ActivationStatusFetcher get() {
    return provideSettings(sourceProvider.get());
  }

  public static ProfitSettingsFactory create(
      Provider<ApiServices> sourceProvider) {
    return new ProfitSettingsFactory(sourceProvider);
  }

  public static ActivationStatusFetcher provideSettings(ApiServices apiServices) {
    // If createCyraZoLoader returns null, checkNotNullFromProvides throws, so callers of
    // provideSettings never receive null.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoLoader(apiServices));
  }
}

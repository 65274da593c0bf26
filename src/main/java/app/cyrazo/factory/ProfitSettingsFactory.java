package app.cyrazo.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.ApiServices;
import com.mimenex.trading.modules.cyraZo.CyraZoLoader;

/**
 * Supplies an CyraZoLoader over ApiServices. Nothing is cached, so each get() yields a
 * new loader.
 */
public final class ProfitSettingsFactory implements Factory<CyraZoLoader> {

  private final Provider<ApiServices> sourceProvider;

  private ProfitSettingsFactory(
            Provider<ApiServices> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override 
  public CyraZoLoader get() {
    return provideSettings(sourceProvider.get());
  }

  public static ProfitSettingsFactory create(
      Provider<ApiServices> sourceProvider) {
    return new ProfitSettingsFactory(sourceProvider);
  }

  /**
   * Takes ApiServices directly, so a loader can be built outside the provider graph.
   */
  public static CyraZoLoader provideSettings(ApiServices apiServices) {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.instance.createCyraZoLoader(apiServices));
  }
}

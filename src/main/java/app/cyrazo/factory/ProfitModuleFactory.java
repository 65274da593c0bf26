package app.cyrazo.factory;

import app.assets2.AssetVisibilityPolicy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailability;
import com.mimenex.trading.modules.cyraZo.CyraZoAvailabilityUseCase;
import com.mimenex.trading.modules.cyraZo.CyraZoRemoteConfig;

/**
 * Supplies an CyraZoAvailabilityUseCase from three providers. It keeps no instance, so
 * every get() builds a new use case.
 */
public final class ProfitModuleFactory implements Factory<CyraZoAvailabilityUseCase> {

  private final Provider<CyraZoRemoteConfig> settingsProvider;
  private final Provider<PaymentAvailability> tradeProvider;
  private final Provider<AssetVisibilityPolicy> configProvider;

  private ProfitModuleFactory(
            Provider<CyraZoRemoteConfig> settingsProvider,
            Provider<PaymentAvailability> tradeProvider,
            Provider<AssetVisibilityPolicy> configProvider) {
    this.settingsProvider = settingsProvider;
    this.tradeProvider = tradeProvider;
    this.configProvider = configProvider;
  }

  @Override 
  public CyraZoAvailabilityUseCase get() {
    // All three providers are resolved on every call and passed by position in the order
    // provideModule declares.
    return provideModule(settingsProvider.get(), tradeProvider.get(), configProvider.get());
  }

  public static ProfitModuleFactory create(
      Provider<CyraZoRemoteConfig> settingsProvider,
      Provider<PaymentAvailability> tradeProvider,
      Provider<AssetVisibilityPolicy> configProvider) {
    return new ProfitModuleFactory(settingsProvider, tradeProvider, configProvider);
  }

  /**
   * Static, so a use case can be built without a factory instance. The result always passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static CyraZoAvailabilityUseCase provideModule(CyraZoRemoteConfig remoteConfig, PaymentAvailability paymentAvailability, AssetVisibilityPolicy assetVisibilityPolicy) {
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createCyraZoAvailabilityUseCase(remoteConfig, paymentAvailability, assetVisibilityPolicy));
  }
}

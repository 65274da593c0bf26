/*
 * Builds an AssetSelector from four injected dependencies by forwarding them to
 * AssetsFactory.createMisaRexAssetProvider. create stores four providers. Each get call resolves
 * all of them in field order and passes the values positionally to provideService. provideService
 * can also be called directly with values that are already resolved.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.trading.assets.AssetSelector;
import app.misarex.restriction.MisaRexAvailability;
import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetsByToolStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * MisaRexAvailability here comes from app.misarex.restriction. It is a different type from
 * availability.MisaRexAvailability used by TradingModuleFactory.
 */
public final class ServiceFactory8 implements Factory<AssetSelector> {
  private final Provider<AssetsByToolStore> serviceProvider;

  private final Provider<AssetEligibilityChecker> clientProvider;

  private final Provider<AccountManager> configProvider;

  /**
   * Despite its name, this field supplies MisaRexAvailability, the fourth argument of
   * provideService.
   */
  private final Provider<MisaRexAvailability> loggerProvider;

  /**
   * The constructor is private, so instances come only from create. The four providers are stored
   * as given and are not resolved until get runs.
   */
  private ServiceFactory8(Provider<AssetsByToolStore> serviceProvider,
      Provider<AssetEligibilityChecker> clientProvider,
      Provider<AccountManager> configProvider,
      Provider<MisaRexAvailability> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AssetSelector get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never called. Nothing is cached between calls, so each call resolves all four again.
    return provideService(serviceProvider.get(), clientProvider.get(), configProvider.get(), loggerProvider.get());
  }

  public static ServiceFactory8 create(
      Provider<AssetsByToolStore> serviceProvider,
      Provider<AssetEligibilityChecker> clientProvider,
      Provider<AccountManager> configProvider,
      Provider<MisaRexAvailability> loggerProvider) {
    return new ServiceFactory8(serviceProvider, clientProvider, configProvider, loggerProvider);
  }

  /**
   * Argument order must match AssetsFactory.createMisaRexAssetProvider. A null selector is rejected
   * rather than returned.
   */
  public static AssetSelector provideService(AssetsByToolStore service,
      AssetEligibilityChecker client, AccountManager config, MisaRexAvailability logger) {
    return Preconditions.checkNotNull(AssetsFactory.INSTANCE.createMisaRexAssetProvider(service, client, config, logger));
  }
}

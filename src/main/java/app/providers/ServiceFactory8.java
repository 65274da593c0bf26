package app.providers;

import app.account.AccountTypeManager;
import app.trading.assets.AssetSelector;
import app.misarex.restriction.MisaRexAvailability;
import app.assets2.AssetEligibilityChecker;
import app.assets2.AssetsByToolStore;

/**
 * MisaRexAvailability here comes from app.misarex.restriction. It is a different type from
 * availability.MisaRexAvailability used by TradingModuleFactory.
 */
public final class ServiceFactory8 implements ProviderUtils.Factory2<AssetSelector> {
  private final ProviderUtils.Provider<AssetsByToolStore> serviceProvider;

  private final ProviderUtils.Provider<AssetEligibilityChecker> clientProvider;

  private final ProviderUtils.Provider<AccountTypeManager> configProvider;

  /**
   * Despite its name, this field supplies MisaRexAvailability, the fourth argument of
   * provideService.
   */
  private final ProviderUtils.Provider<MisaRexAvailability> loggerProvider;

  private ServiceFactory8(ProviderUtils.Provider<AssetsByToolStore> serviceProvider,
      ProviderUtils.Provider<AssetEligibilityChecker> clientProvider,
      ProviderUtils.Provider<AccountTypeManager> configProvider,
      ProviderUtils.Provider<MisaRexAvailability> loggerProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AssetSelector get() {
    // All four providers are resolved on every call, in parameter order, and a new selector is
    // requested each time.
    return provideService(serviceProvider.get(), clientProvider.get(), configProvider.get(), loggerProvider.get());
  }

  public static ServiceFactory8 create(
      ProviderUtils.Provider<AssetsByToolStore> serviceProvider,
      ProviderUtils.Provider<AssetEligibilityChecker> clientProvider,
      ProviderUtils.Provider<AccountTypeManager> configProvider,
      ProviderUtils.Provider<MisaRexAvailability> loggerProvider) {
    return new ServiceFactory8(serviceProvider, clientProvider, configProvider, loggerProvider);
  }

  /**
   * Argument order must match AssetsFactory.createAssetSelector. A null selector is rejected
   * rather than returned.
   */
  public static AssetSelector provideService(AssetsByToolStore service,
      AssetEligibilityChecker client, AccountTypeManager config, MisaRexAvailability logger) {
    return ProviderUtils.Preconditions.checkNotNull(AssetsFactory.INSTANCE.createAssetSelector(service, client, config, logger));
  }
}

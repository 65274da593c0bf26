package app.providers;

import app.currency.CurrencyFeature;
import app.deposit.banner.DepositBannerMapper;
import app.deposit.banner.DepositBannerViewModel;
import app.profile.ProfileFeature;

/**
 * Supplies a DepositBannerViewModel built by FeatureFactory.createDepositBannerUseCase from a
 * banner mapper, the profile manager, the remote config loader and the currency manager.
 */
public final class OrderRequestFactory implements ProviderUtils.Factory2<DepositBannerViewModel> {
  private final ProviderUtils.Provider<DepositBannerMapper> quoteProvider;

  private final ProviderUtils.Provider<ProfileFeature.UserProfileManager> marketProvider;

  private final ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> balanceProvider;

  private final ProviderUtils.Provider<CurrencyFeature.CurrencyManager> accountProvider;

  private OrderRequestFactory(ProviderUtils.Provider<DepositBannerMapper> quoteProvider,
      ProviderUtils.Provider<ProfileFeature.UserProfileManager> marketProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> balanceProvider,
      ProviderUtils.Provider<CurrencyFeature.CurrencyManager> accountProvider) {
    this.quoteProvider = quoteProvider;
    this.marketProvider = marketProvider;
    this.balanceProvider = balanceProvider;
    this.accountProvider = accountProvider;
  }

  public static OrderRequestFactory create(
      ProviderUtils.Provider<DepositBannerMapper> quoteProvider,
      ProviderUtils.Provider<ProfileFeature.UserProfileManager> marketProvider,
      ProviderUtils.Provider<RemoteConfigs.RemoteConfigLoader> balanceProvider,
      ProviderUtils.Provider<CurrencyFeature.CurrencyManager> accountProvider) {
    return new OrderRequestFactory(quoteProvider, marketProvider, balanceProvider, accountProvider);
  }

  public static DepositBannerViewModel provide(DepositBannerMapper depositBannerMapper,
      ProfileFeature.UserProfileManager userProfileManager,
      RemoteConfigs.RemoteConfigLoader remoteConfigLoader,
      CurrencyFeature.CurrencyManager currencyManager) {
    return ProviderUtils.Preconditions.checkNotNull(FeatureFactory.INSTANCE.createDepositBannerUseCase(depositBannerMapper, userProfileManager, remoteConfigLoader, currencyManager));
  }

  @Override
  public DepositBannerViewModel get() {
    // The four providers are read in constructor order and matched to the parameters of provide by
    // type. quoteProvider goes to the mapper, marketProvider to the profile manager,
    // balanceProvider to the config loader and accountProvider to the currency manager.
    return provide(quoteProvider.get(), marketProvider.get(), balanceProvider.get(), accountProvider.get());
  }
}

/*
 * Assembles a DepositBannerViewModel from a DepositBannerMapper, a UserProfileManager, a
 * RemoteConfig and a CurrencyManager through FeatureFactory.INSTANCE.createDepositBannerUseCase.
 * Dagger calls create with four providers, and each get() resolves all four in turn. It passes
 * them to the static provide, which wraps the result in a null check.
 */
package app.providers;

import app.deposit.banner.DepositBannerMapper;
import app.deposit.banner.DepositBannerViewModel;
import app.profile.ProfileFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import NorraFen.RemoteConfig;
import app.profile.UserProfileManager;
import app.currency.CurrencyManager;

public final class OrderRequestFactory implements Factory<DepositBannerViewModel> {
  /**
   * Each provider feeds the provide parameter of its own type: this one the DepositBannerMapper,
   * marketProvider the UserProfileManager, balanceProvider the RemoteConfig and accountProvider
   * the CurrencyManager.
   */
  private final Provider<DepositBannerMapper> quoteProvider;

  private final Provider<UserProfileManager> marketProvider;

  private final Provider<RemoteConfig> balanceProvider;

  private final Provider<CurrencyManager> accountProvider;

  private OrderRequestFactory(Provider<DepositBannerMapper> quoteProvider,
      Provider<UserProfileManager> marketProvider,
      Provider<RemoteConfig> balanceProvider,
      Provider<CurrencyManager> accountProvider) {
    this.quoteProvider = quoteProvider;
    this.marketProvider = marketProvider;
    this.balanceProvider = balanceProvider;
    this.accountProvider = accountProvider;
  }

  public static OrderRequestFactory create(
      Provider<DepositBannerMapper> quoteProvider,
      Provider<UserProfileManager> marketProvider,
      Provider<RemoteConfig> balanceProvider,
      Provider<CurrencyManager> accountProvider) {
    return new OrderRequestFactory(quoteProvider, marketProvider, balanceProvider, accountProvider);
  }

  public static DepositBannerViewModel provide(DepositBannerMapper depositBannerMapper,
      UserProfileManager userProfileManager,
      RemoteConfig remoteConfigLoader,
      CurrencyManager currencyManager) {
    // checkNotNull throws NullPointerException here if createDepositBannerUseCase returns null.
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createDepositBannerUseCase(depositBannerMapper, userProfileManager, remoteConfigLoader, currencyManager));
  }

  @Override
  public DepositBannerViewModel get() {
    // All four providers are resolved again on every call, and this class keeps no instance.
    return provide(quoteProvider.get(), marketProvider.get(), balanceProvider.get(), accountProvider.get());
  }
}

/*
 * Supplies a DepositBannerViewModel2 made by FeatureFactory's unseen-deposit-banner builder from a
 * DepositBannerViewModel and CommonPreferences. The static providePair holds the building call and
 * the null check, so it works without a factory instance, while create and get() connect it to
 * providers.
 */
package app.providers;

import app.deposit.banner.DepositBannerViewModel;
import app.deposit.banner.DepositBannerViewModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.browser.tabs.CommonPreferences;

/**
 * Stores providers only, so each get() resolves the DepositBannerViewModel and CommonPreferences and
 * builds through FeatureFactory again.
 */
public final class PairFactory2 implements Factory<DepositBannerViewModel2> {
   public static PairFactory2 create(Provider<DepositBannerViewModel> provider, Provider<CommonPreferences> provider2) {
      return new PairFactory2(provider, provider2);
   }

   /**
    * A null from FeatureFactory causes a NullPointerException here; the two inputs are forwarded
    * without a null check.
    */
   public static DepositBannerViewModel2 providePair(DepositBannerViewModel depositBannerViewModel, CommonPreferences commonPrefs) {
      return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createUnseenDepositBannerUseCase(depositBannerViewModel, commonPrefs));
   }

   private final Provider<DepositBannerViewModel> firstProvider;
   private final Provider<CommonPreferences> secondProvider;

   private PairFactory2(Provider<DepositBannerViewModel> provider, Provider<CommonPreferences> provider2) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
   }

   @Override
   public DepositBannerViewModel2 get() {
      return PairFactory2.providePair(this.firstProvider.get(), this.secondProvider.get());
   }
}

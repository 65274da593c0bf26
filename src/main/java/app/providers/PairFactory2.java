package app.providers;

import app.deposit.banner.DepositBannerViewModel;
import app.deposit.banner.DepositBannerViewModel2;

/**
 * Stores providers only, so each get() resolves the DepositBannerViewModel and CommonPrefs and
 * builds through FeatureFactory again.
 */
public final class PairFactory2 implements Providers.Factory2<DepositBannerViewModel2> {
   public static PairFactory2 create(Providers.Provider<DepositBannerViewModel> provider, Providers.Provider<AppPrefs.CommonPrefs> provider2) {
      return new PairFactory2(provider, provider2);
   }

   /**
    * Static so a caller holding both values can build one without a factory instance.
    */
   public static DepositBannerViewModel2 providePair(DepositBannerViewModel depositBannerViewModel, AppPrefs.CommonPrefs commonPrefs) {
      return Providers.Wrappers.checkNotNull(FeatureFactory.INSTANCE.createUnseenDepositBannerUseCase(depositBannerViewModel, commonPrefs));
   }

   private final Providers.Provider<DepositBannerViewModel> firstProvider;
   private final Providers.Provider<AppPrefs.CommonPrefs> secondProvider;

   private PairFactory2(Providers.Provider<DepositBannerViewModel> provider, Providers.Provider<AppPrefs.CommonPrefs> provider2) {
      this.firstProvider = provider;
      this.secondProvider = provider2;
   }

   @Override
   public DepositBannerViewModel2 get() {
      // The view model provider resolves before the prefs provider, in argument order.
      return PairFactory2.providePair(this.firstProvider.get(), this.secondProvider.get());
   }
}

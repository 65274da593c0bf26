package app.providers;

import app.coupons.Coupons.CouponRepository;
import app.coupons.Coupons.ExploredCouponsPreferences;

/**
 * Supplies a CouponRepository from FeatureFactory.INSTANCE, built from a single
 * ExploredCouponsPreferences provider.
 */
public final class SingleInputFactory2 implements ProviderUtils.Factory2<CouponRepository> {
  private final ProviderUtils.Provider<ExploredCouponsPreferences> provider;

  private SingleInputFactory2(ProviderUtils.Provider<ExploredCouponsPreferences> provider) {
    this.provider = provider;
  }

  public static SingleInputFactory2 create(
          ProviderUtils.Provider<ExploredCouponsPreferences> provider) {
    return new SingleInputFactory2(provider);
  }

  public static CouponRepository provide(ExploredCouponsPreferences preferences) {
    return ProviderUtils.Preconditions.checkNotNull(
            FeatureFactory.INSTANCE.createExploredCouponsRepository(preferences));
  }

  @Override
  public CouponRepository get() {
    // The provider is read anew on every get, and no result is kept between calls.
    return provide(provider.get());
  }
}

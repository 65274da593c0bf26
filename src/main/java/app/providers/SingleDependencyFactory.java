package app.providers;

import app.coupons.TradingCoupons;
import app.network.Network;

/**
 * Supplies the coupon API built by BonusFactories from the network ApiServices.
 */
public final class SingleDependencyFactory implements ProviderUtils.Factory2<TradingCoupons.CouponApi> {
  private final ProviderUtils.Provider<Network.ApiServices> provider;

  private SingleDependencyFactory(ProviderUtils.Provider<Network.ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleDependencyFactory create(
      ProviderUtils.Provider<Network.ApiServices> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static TradingCoupons.CouponApi provideValue(Network.ApiServices apiServices) {
    return ProviderUtils.Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsLoader(apiServices));
  }

  /**
   * Resolves ApiServices on every call and keeps no result of its own.
   */
  @Override
  public TradingCoupons.CouponApi get() {
    return provideValue(provider.get());
  }
}

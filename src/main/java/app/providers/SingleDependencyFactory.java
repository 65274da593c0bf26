package app.providers;

import app.coupons.TradingCoupons;
import app.network.Network;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the coupon API built by BonusFactories from the network ApiServices.
 */
public final class SingleDependencyFactory implements Factory<TradingCoupons.CouponApi> {
  private final Provider<Network.ApiServices> provider;

  private SingleDependencyFactory(Provider<Network.ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleDependencyFactory create(
      Provider<Network.ApiServices> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static TradingCoupons.CouponApi provideValue(Network.ApiServices apiServices) {
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsLoader(apiServices));
  }

  /**
   * Resolves ApiServices on every call and keeps no result of its own.
   */
  @Override
  public TradingCoupons.CouponApi get() {
    return provideValue(provider.get());
  }
}

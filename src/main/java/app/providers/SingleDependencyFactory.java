/*
 * Supplies a CouponApi from BonusFactories.createCouponsLoader, pulling ApiServices from its
 * stored provider on each get. provideValue takes ApiServices directly for callers that already
 * hold one.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coupons.CouponApi;
import network.ApiServices;

public final class SingleDependencyFactory implements Factory<CouponApi> {
  private final Provider<ApiServices> provider;

  private SingleDependencyFactory(Provider<ApiServices> provider) {
    this.provider = provider;
  }

  public static SingleDependencyFactory create(
      Provider<ApiServices> provider) {
    return new SingleDependencyFactory(provider);
  }

  public static CouponApi provideValue(ApiServices apiServices) {
    // A null loader throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsLoader(apiServices));
  }

  @Override
  public CouponApi get() {
    return provideValue(provider.get());
  }
}

/*
 * Implements Dagger's Factory for UnexploredCouponsViewModel. On each get() it resolves an app
 * coroutine scope, a coupon cache, a CashierCouponsRepository and a CouponRepository from four
 * providers and passes them to FeatureFactory.INSTANCE.createUnexploredCouponsUseCase via the
 * static provideInstance. No instance is cached here, so every get() call invokes that method
 * again.
 */
package app.providers;

import app.coupons.CouponCache;
import app.coupons.CouponRepository;
import app.coupons.UnexploredCouponsViewModel;
import app.coupons.CashierCouponsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceFactory4
  implements Factory<UnexploredCouponsViewModel>
{
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<CouponCache> secondProvider;
  /**
   * Holds the CashierCouponsRepository provider, whose value is passed as the welcomeBonusCoupons
   * argument; it sits third, between the cache and the coupon repository, matching the call order
   * in get().
   */
  private final Provider<CashierCouponsRepository> thirdProvider;
  private final Provider<CouponRepository> fourthProvider;

  private ServiceFactory4(Provider<CoroutineScope> appScopeProvider, Provider<CouponCache> couponCacheProvider, Provider<CashierCouponsRepository> welcomeBonusCouponsProvider, Provider<CouponRepository> couponRepositoryProvider) {
    this.firstProvider = appScopeProvider;
    this.secondProvider = couponCacheProvider;
    this.thirdProvider = welcomeBonusCouponsProvider;
    this.fourthProvider = couponRepositoryProvider;
  }

  public static ServiceFactory4 create(Provider<CoroutineScope> appScopeProvider, Provider<CouponCache> couponCacheProvider, Provider<CashierCouponsRepository> welcomeBonusCouponsProvider, Provider<CouponRepository> couponRepositoryProvider) {
    return new ServiceFactory4(appScopeProvider, couponCacheProvider, welcomeBonusCouponsProvider, couponRepositoryProvider);
  }

  public static UnexploredCouponsViewModel provideInstance(CoroutineScope appScope, CouponCache couponCache, CashierCouponsRepository welcomeBonusCoupons, CouponRepository couponRepository) {
    // checkNotNull makes a null result fail with a NullPointerException rather than reach the
    // caller.
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createUnexploredCouponsUseCase(appScope, couponCache, welcomeBonusCoupons, couponRepository));
  }

  @Override
  public UnexploredCouponsViewModel get() {
    return provideInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
  }
}

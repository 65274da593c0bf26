/*
 * Supplies a CouponCache by combining a CoroutineScope, a CouponSocketHandler and a CouponApi
 * through FeatureFactory.createTradingCouponsRepository. The three stored providers are resolved
 * on every get and handed to the static provideCombined, which also serves callers holding ready
 * values.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.coupons.CouponApi;
import app.coupons.CouponCache;
import app.coupons.CouponSocketHandler;

public final class TripleInputFactory implements Factory<CouponCache> {
  /**
   * Providers keep the same order as provideCombined's parameters: scope, socket handler, then
   * API.
   */
  private final Provider<CoroutineScope> firstProvider;
  private final Provider<CouponSocketHandler> secondProvider;
  private final Provider<CouponApi> thirdProvider;

  private TripleInputFactory(Provider<CoroutineScope> firstProvider,
      Provider<CouponSocketHandler> secondProvider,
      Provider<CouponApi> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TripleInputFactory create(
      Provider<CoroutineScope> firstProvider,
      Provider<CouponSocketHandler> secondProvider,
      Provider<CouponApi> thirdProvider) {
    return new TripleInputFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CouponCache provideCombined(CoroutineScope coroutineScope,
      CouponSocketHandler couponSocketHandler, CouponApi couponApi) {
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createTradingCouponsRepository(coroutineScope, couponSocketHandler, couponApi));
  }

  @Override
  public CouponCache get() {
    // Each get resolves all three providers afresh, so no CouponCache is reused here; a null
    // result throws NullPointerException.
    return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}

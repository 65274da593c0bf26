package app.providers;

import app.coupons.TradingCoupons;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the coupon cache from a coroutine scope, a socket handler and a coupon API, each read
 * from its own provider.
 */
public final class TripleInputFactory implements Factory<TradingCoupons.CouponCache> {
  private final Provider<CoroutineModels.CoroutineScope> firstProvider;
  private final Provider<TradingCoupons.CouponSocketHandler> secondProvider;
  private final Provider<TradingCoupons.CouponApi> thirdProvider;

  private TripleInputFactory(Provider<CoroutineModels.CoroutineScope> firstProvider,
      Provider<TradingCoupons.CouponSocketHandler> secondProvider,
      Provider<TradingCoupons.CouponApi> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TripleInputFactory create(
      Provider<CoroutineModels.CoroutineScope> firstProvider,
      Provider<TradingCoupons.CouponSocketHandler> secondProvider,
      Provider<TradingCoupons.CouponApi> thirdProvider) {
    return new TripleInputFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Arguments go to createTradingCouponsRepository in this order. The three types differ, so a
   * swap fails to compile rather than miswiring.
   */
  public static TradingCoupons.CouponCache provideCombined(CoroutineModels.CoroutineScope coroutineScope,
      TradingCoupons.CouponSocketHandler couponSocketHandler, TradingCoupons.CouponApi couponApi) {
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createTradingCouponsRepository(coroutineScope, couponSocketHandler, couponApi));
  }

  /**
   * All three providers are read on each call, and the module is asked again each time; nothing is
   * cached here.
   */
  @Override
  public TradingCoupons.CouponCache get() {
    return provideCombined(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}

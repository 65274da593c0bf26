package app.providers;

import app.coupons.TradingCoupons;

/**
 * Builds the coupon cache from a coroutine scope, a socket handler and a coupon API, each read
 * from its own provider.
 */
public final class TripleInputFactory implements ProviderUtils.Factory2<TradingCoupons.CouponCache> {
  private final ProviderUtils.Provider<CoroutineModels.CoroutineScope> firstProvider;
  private final ProviderUtils.Provider<TradingCoupons.CouponSocketHandler> secondProvider;
  private final ProviderUtils.Provider<TradingCoupons.CouponApi> thirdProvider;

  private TripleInputFactory(ProviderUtils.Provider<CoroutineModels.CoroutineScope> firstProvider,
      ProviderUtils.Provider<TradingCoupons.CouponSocketHandler> secondProvider,
      ProviderUtils.Provider<TradingCoupons.CouponApi> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static TripleInputFactory create(
      ProviderUtils.Provider<CoroutineModels.CoroutineScope> firstProvider,
      ProviderUtils.Provider<TradingCoupons.CouponSocketHandler> secondProvider,
      ProviderUtils.Provider<TradingCoupons.CouponApi> thirdProvider) {
    return new TripleInputFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Arguments go to createTradingCouponsRepository in this order. The three types differ, so a
   * swap fails to compile rather than miswiring.
   */
  public static TradingCoupons.CouponCache provideCombined(CoroutineModels.CoroutineScope coroutineScope,
      TradingCoupons.CouponSocketHandler couponSocketHandler, TradingCoupons.CouponApi couponApi) {
    return ProviderUtils.Preconditions.checkNotNull(FeatureFactory.INSTANCE.createTradingCouponsRepository(coroutineScope, couponSocketHandler, couponApi));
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

/*
 * Stateless static helper that builds a CouponManager by passing the coupon builder, cashier
 * coupons repository, coupon cache and tournament present repository unchanged to
 * FeatureFactory.INSTANCE.createCouponsRepository; it is not itself a Factory.
 */
package app.providers;

import app.coupons.CouponContentBuilder;
import app.coupons.CouponCache;
import app.coupons.CashierCouponsRepository;
import app.coupons2.CouponManager;
import app.tournament4.TournamentPresentRepository;
import dagger.internal.Preconditions;

public final class ProxyCsvFactory {
  public static CouponManager provideCsv(CouponContentBuilder couponsBuilder,
      CashierCouponsRepository welcomeBonusCoupons, CouponCache couponCache,
      TournamentPresentRepository tournamentPresentRepository) {
    return Preconditions.checkNotNull(FeatureFactory.INSTANCE.createCouponsRepository(couponsBuilder, welcomeBonusCoupons, couponCache, tournamentPresentRepository));
  }
}

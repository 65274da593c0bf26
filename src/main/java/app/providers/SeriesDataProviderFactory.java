package app.providers;

import app.coupons.CouponCache;
import app.coupons.CouponIdsCollector;
import app.coupons.CouponRepository;
import app.coupons.CashierCouponsRepository;
import app.deposit.banner.DepositBannerViewModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeriesDataProviderFactory implements Factory<CouponIdsCollector> {

    /**
     * Builds a CouponIdsCollector through FeatureFactory.createCouponsStateUseCase. Cache, welcome
     * coupons, repository and deposit banner model are passed in that order, and the result passes
     * through checkNotNullFromProvides.
     */
    public static CouponIdsCollector provideSeriesData(CouponCache couponsStore,
                                                       CashierCouponsRepository couponManager,
                                                       CouponRepository couponProvider,
                                                       DepositBannerViewModel2 depositProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.INSTANCE.createCouponsStateUseCase(couponsStore, couponManager, couponProvider, depositProvider));
    }

    @Override
    public CouponIdsCollector get() {
        return null;
    }
}

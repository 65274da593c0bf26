package app.providers;

import app.coupons.CouponCache;
import app.coupons.CouponIdsCollector;
import app.coupons.CouponRepository;
import app.coupons.WelcomeBonusCoupons;
import app.deposit.banner.DepositBannerViewModel2;

public final class SeriesDataProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<CouponIdsCollector> {

    /**
     * Builds a CouponIdsCollector through FeatureFactory.createCouponsStateUseCase. Cache, welcome
     * coupons, repository and deposit banner model are passed in that order, and the result passes
     * through evWq7ToOEBINw.
     */
    public static CouponIdsCollector provideSeriesData(CouponCache couponsStore,
                                                       WelcomeBonusCoupons couponManager,
                                                       CouponRepository couponProvider,
                                                       DepositBannerViewModel2 depositProvider) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(FeatureFactory.INSTANCE.createCouponsStateUseCase(couponsStore, couponManager, couponProvider, depositProvider));
    }

    @Override
    public CouponIdsCollector get() {
        return null;
    }
}

/*
 * Supplies the CashierCouponRepository by passing a CouponApi, taken from an injected provider, to
 * BonusFactories.createCouponsRepository.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cashier.coupon.CashierCouponRepository;
import app.coupons.CouponApi;

public final class ProvideServiceFactory implements Factory<CashierCouponRepository> {
    private final Provider<CouponApi> provider;

    private ProvideServiceFactory(Provider<CouponApi> provider) {
        this.provider = provider;
    }

    public static ProvideServiceFactory create(Provider<CouponApi> couponApiProvider) {
        return new ProvideServiceFactory(couponApiProvider);
    }

    /**
     * Callers that already hold a CouponApi can skip the provider and call this directly.
     * checkNotNull turns a null repository into a NullPointerException.
     */
    public static CashierCouponRepository provideInstance(CouponApi couponApi) {
        return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsRepository(couponApi));
    }

    @Override
    public CashierCouponRepository get() {
        // The provider is asked for a CouponApi each time.
        return provideInstance(this.provider.get());
    }
}

package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideServiceFactory implements Factory<CashierCoupons.CashierCouponRepository> {
    private final Provider<Coupons.CouponApi> provider;

    private ProvideServiceFactory(Provider<Coupons.CouponApi> provider) {
        this.provider = provider;
    }

    public static ProvideServiceFactory create(Provider<Coupons.CouponApi> couponApiProvider) {
        return new ProvideServiceFactory(couponApiProvider);
    }

    /**
     * Static entry point that builds the repository from a CouponApi the caller already has,
     * without the provider. The result passes through checkNotNull.
     */
    public static CashierCoupons.CashierCouponRepository provideInstance(Coupons.CouponApi couponApi) {
        return Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsRepository(couponApi));
    }

    @Override
    public CashierCoupons.CashierCouponRepository get() {
        return provideInstance(this.provider.get());
    }
}

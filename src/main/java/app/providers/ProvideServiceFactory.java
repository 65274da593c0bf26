package app.providers;

public final class ProvideServiceFactory implements ProviderUtils.Factory<CashierCoupons.CashierCouponRepository> {
    private final ProviderUtils.Provider<Coupons.CouponApi> provider;

    private ProvideServiceFactory(ProviderUtils.Provider<Coupons.CouponApi> provider) {
        this.provider = provider;
    }

    public static ProvideServiceFactory create(ProviderUtils.Provider<Coupons.CouponApi> couponApiProvider) {
        return new ProvideServiceFactory(couponApiProvider);
    }

    /**
     * Static entry point that builds the repository from a CouponApi the caller already has,
     * without the provider. The result passes through checkNotNull.
     */
    public static CashierCoupons.CashierCouponRepository provideInstance(Coupons.CouponApi couponApi) {
        return ProviderUtils.Preconditions.checkNotNull(BonusFactories.INSTANCE.createCouponsRepository(couponApi));
    }

    @Override
    public CashierCoupons.CashierCouponRepository get() {
        return provideInstance(this.provider.get());
    }
}

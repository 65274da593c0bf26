/*
 * Supplies a CashierTradesLoader by passing a CouponApi from its provider to
 * BonusFactories.INSTANCE.createDepositRftRepository, with a null check on the result.
 */
package app.providers;

import app.bonus.CashierTradesLoader;
import app.coupons.CouponApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrapperFactory implements Factory<CashierTradesLoader> {

    private final Provider<CouponApi> provider;

    private WrapperFactory(Provider<CouponApi> provider) {
        this.provider = provider;
    }

    public static WrapperFactory create(Provider<CouponApi> couponApiProvider) {
        return new WrapperFactory(couponApiProvider);
    }

    public static CashierTradesLoader provideInstance(CouponApi couponApi) {
        return Preconditions.checkNotNullFromProvides(BonusFactories.INSTANCE.createDepositRftRepository(couponApi));
    }

    @Override // Provider
    public CashierTradesLoader get() {
        // The CouponApi is fetched from the provider each time get runs, and no loader is cached
        // in this class.
        return provideInstance(provider.get());
    }
}

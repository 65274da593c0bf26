package app.providers;

import app.coupons.CouponSocketHandler;

/**
 * Supplies a CouponSocketHandler made by FeatureFactory.createCouponsSocketObserver from a
 * PhoenixSocketConnection provider.
 */
public final class TimeframeProviderFactory implements dO3sh1eCQPa.z9Dv4niie8ki<CouponSocketHandler> {
    private final dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocket.PhoenixSocketConnection> provider;

    private TimeframeProviderFactory(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocket.PhoenixSocketConnection> provider) {
        this.provider = provider;
    }

    public static TimeframeProviderFactory create(dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh<PhoenixSocket.PhoenixSocketConnection> provider) {
        return new TimeframeProviderFactory(provider);
    }

    public static CouponSocketHandler provideTimeframe(PhoenixSocket.PhoenixSocketConnection p1) {
        return dO3sh1eCQPa.WLhDpxralsz2meu4hxM.evWq7ToOEBINw(FeatureFactory.INSTANCE.createCouponsSocketObserver(p1));
    }

    @Override
    public CouponSocketHandler get() {
        // The connection provider is read on each call, so each handler is built over whatever
        // connection it returns at that moment.
        return provideTimeframe(provider.get());
    }
}

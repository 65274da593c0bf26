/*
 * Creates a CouponSocketHandler by passing a PhoenixSocketConnection, taken from a provider, to
 * FeatureFactory.createCouponsSocketObserver.
 */
package app.providers;

import app.coupons.CouponSocketHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.phoenix.socket.PhoenixSocketConnection;

public final class TimeframeProviderFactory implements Factory<CouponSocketHandler> {
    /**
     * Resolved lazily in get(), not when the factory is constructed.
     */
    private final Provider<PhoenixSocketConnection> provider;

    private TimeframeProviderFactory(Provider<PhoenixSocketConnection> provider) {
        this.provider = provider;
    }

    public static TimeframeProviderFactory create(Provider<PhoenixSocketConnection> provider) {
        return new TimeframeProviderFactory(provider);
    }

    public static CouponSocketHandler provideTimeframe(PhoenixSocketConnection p1) {
        // A null observer becomes NullPointerException in checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.INSTANCE.createCouponsSocketObserver(p1));
    }

    @Override
    public CouponSocketHandler get() {
        // Each call gets a connection again and rebuilds the handler, with nothing kept between
        // calls.
        return provideTimeframe(provider.get());
    }
}

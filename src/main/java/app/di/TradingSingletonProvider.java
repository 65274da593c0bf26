package app.di;

import app.trading.TradingService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Singleton factory for TradingService; the instance is created lazily through a holder class.
 */
public final class TradingSingletonProvider implements Factory<TradingService> {

    /**
     * The JVM initialises this class on the first getInstance() call, giving lazy, thread-safe
     * creation without explicit locking.
     */
    private static final class InstanceHolder {
        static final TradingSingletonProvider instance = new TradingSingletonProvider();
    }

    public static TradingSingletonProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only the provider is a singleton; each call asks CoreModule again.
     */
    public static TradingService provideCacheTimeout() {
        return Preconditions.checkNotNull(CoreModule.INSTANCE.createBootLimiter());
    }

    @Override
    public TradingService get() {
        return provideCacheTimeout();
    }
}

/*
 * Supplies the CacheTimeout produced by CoreModule.INSTANCE.createBootLimiter. Only the factory
 * instance is shared; each get() calls createBootLimiter again and rejects a null result.
 */
package app.di;

import app.core2.CacheTimeout;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Singleton factory for TradingService; the instance is created lazily through a holder class.
 */
public final class TradingSingletonProvider implements Factory<CacheTimeout> {

    /**
     * JVM class initialisation is thread-safe, so concurrent getInstance calls all see the same
     * factory without explicit locking.
     */
    private static final class InstanceHolder {
        static final TradingSingletonProvider instance = new TradingSingletonProvider();
    }

    public static TradingSingletonProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static CacheTimeout provideCacheTimeout() {
        return Preconditions.checkNotNull(CoreModule.INSTANCE.createBootLimiter());
    }

    @Override
    public CacheTimeout get() {
        return provideCacheTimeout();
    }
}

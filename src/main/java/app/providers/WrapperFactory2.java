/*
 * Provides a TradingLifecycleObserversController by taking a TradingLifecycleObserversProvider
 * from its provider on each get() call. It hands that to
 * TradingFactories.Companion.createTradingLifecycleProvider and throws if the result is null.
 */
package app.providers;

import app.trading.lifecycle.TradingLifecycleObserversController;
import app.trading.lifecycle.TradingLifecycleObserversProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrapperFactory2 implements Factory<TradingLifecycleObserversController> {
    private final Provider<TradingLifecycleObserversProvider> source;

    private WrapperFactory2(Provider<TradingLifecycleObserversProvider> source) {
        this.source = source;
    }

    @Override
    public TradingLifecycleObserversController get() {
        return provideWrapper(source.get());
    }

    public static WrapperFactory2 create(Provider<TradingLifecycleObserversProvider> source) {
        return new WrapperFactory2(source);
    }

    /**
     * Static so callers that already hold the observers provider can build a controller directly.
     */
    public static TradingLifecycleObserversController provideWrapper(TradingLifecycleObserversProvider observersProvider) {
        // The creation method is reached through the Companion object. A null return becomes a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(TradingFactories.Companion.createTradingLifecycleProvider(observersProvider));
    }
}

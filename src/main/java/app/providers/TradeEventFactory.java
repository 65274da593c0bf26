/*
 * Creates a TradingBackPressController by feeding an AssetPollerRegistry, a
 * TradingSignalController, a SignalPresenceChecker and a TradingSignalReporter to
 * DorveMexProviders.INSTANCE.provideTradingSignalBackPressHandler. The four providers are captured
 * by create and read only inside get, which forwards their values to the static provide. provide
 * can also be called with ready instances.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.drawingtools.AssetPollerRegistry;
import app.trading.backpress.SignalPresenceChecker;
import app.trading.backpress.TradingBackPressController;
import app.trading.backpress.TradingSignalController;
import com.mimenex.trading.common.analitycs.TradingSignalReporter;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link TradingBackPressController} instances built from the providers of
 * its dependencies.
 */
public final class TradeEventFactory implements Factory<TradingBackPressController> {
    /**
     * The generic type on each Provider, not the field name, tells which argument position it
     * fills; this one yields the AssetPollerRegistry passed first.
     */
    private final Provider<AssetPollerRegistry> eventSourceProvider;

    private final Provider<TradingSignalController> symbolProvider;

    private final Provider<SignalPresenceChecker> priceProvider;

    private final Provider<TradingSignalReporter> analyticsProvider;

    private TradeEventFactory(
            Provider<AssetPollerRegistry> eventSourceProvider,
            Provider<TradingSignalController> symbolProvider,
            Provider<SignalPresenceChecker> priceProvider,
            Provider<TradingSignalReporter> analyticsProvider) {
        this.eventSourceProvider = eventSourceProvider;
        this.symbolProvider = symbolProvider;
        this.priceProvider = priceProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TradeEventFactory create(
            Provider<AssetPollerRegistry> eventSourceProvider,
            Provider<TradingSignalController> symbolProvider,
            Provider<SignalPresenceChecker> priceProvider,
            Provider<TradingSignalReporter> analyticsProvider) {
        return new TradeEventFactory(eventSourceProvider, symbolProvider, priceProvider, analyticsProvider);
    }

    public static TradingBackPressController provide(
            AssetPollerRegistry eventSource,
            TradingSignalController symbol,
            SignalPresenceChecker price,
            TradingSignalReporter analytics) {
        // Argument order must match the parameters of provideTradingSignalBackPressHandler, and a
        // null result is turned into a NullPointerException.
        return checkNotNull(DorveMexProviders.INSTANCE.provideTradingSignalBackPressHandler(eventSource, symbol, price, analytics));
    }

    @Override
    public TradingBackPressController get() {
        // Providers are queried on every call in declaration order, so each get returns the result
        // of a fresh provideTradingSignalBackPressHandler call.
        return provide(eventSourceProvider.get(), symbolProvider.get(), priceProvider.get(), analyticsProvider.get());
    }
}

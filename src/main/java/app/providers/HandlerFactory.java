/*
 * Obtains a TradingChartsProvider by calling createPhoneValidator on an AppProviders instance.
 */
package app.providers;

import app.trading.screens.TradingChartsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerFactory implements Factory<TradingChartsProvider> {
    /**
     * Held directly rather than through a Provider, so every get calls back into the same
     * AppProviders object.
     */
    private final AppProviders handlerSource;

    private HandlerFactory(AppProviders aSource) {
        this.handlerSource = aSource;
    }

    public static HandlerFactory create(AppProviders aSource) {
        return new HandlerFactory(aSource);
    }

    public static TradingChartsProvider provideHandler(AppProviders aSource) {
        // Throws NullPointerException if the method returns null.
        return Preconditions.checkNotNull(aSource.createPhoneValidator());
    }

    @Override
    public TradingChartsProvider get() {
        return provideHandler(this.handlerSource);
    }
}

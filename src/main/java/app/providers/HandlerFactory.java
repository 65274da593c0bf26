package app.providers;

import app.trading.screens.TradingChartsProvider;

/**
 * Holds the AppProviders instance itself rather than a provider, so every get() calls
 * createPhoneValidator on that same object.
 */
public final class HandlerFactory implements ProviderUtils.Factory2<TradingChartsProvider> {
    private final AppProviders handlerSource;

    private HandlerFactory(AppProviders aSource) {
        this.handlerSource = aSource;
    }

    public static HandlerFactory create(AppProviders aSource) {
        return new HandlerFactory(aSource);
    }

    public static TradingChartsProvider provideHandler(AppProviders aSource) {
        return ProviderUtils.Preconditions.checkNotNull(aSource.createPhoneValidator());
    }

    @Override
    public TradingChartsProvider get() {
        return provideHandler(this.handlerSource);
    }
}

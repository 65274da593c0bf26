/*
 * Static wrapper that combines a TradingStateFactory and a DorveMexUnavailableMapper through
 * DorveMexProviders.provideTradingStateUnavailableUseCase into a DorveMexUnavailableScreenFactory,
 * turning a null result into a NullPointerException.
 */
package app.providers;

import app.trading.signals.DorveMexUnavailableMapper;
import app.trading.signals.DorveMexUnavailableScreenFactory;
import app.trading.account.TradingStateFactory;
import dagger.internal.Preconditions;

public final class ModelProvider {
    public static DorveMexUnavailableScreenFactory provide(TradingStateFactory tradingState, DorveMexUnavailableMapper dorveMexUnavailableMapper) {
        return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideTradingStateUnavailableUseCase(tradingState, dorveMexUnavailableMapper));
    }
}

package app.providers;

import app.trading.signals.DorveMexUnavailableMapper;
import app.trading.signals.DorveMexUnavailableScreenFactory;
import app.providers.TradingState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelProvider implements Factory<DorveMexUnavailableScreenFactory> {
    /**
     * Trading state comes before the mapper, matching provideTradingStateUnavailableUseCase; the
     * result goes through checkNotNull before it is returned.
     */
    public static DorveMexUnavailableScreenFactory provide(TradingState tradingState, DorveMexUnavailableMapper dorveMexUnavailableMapper) {
        return Preconditions.checkNotNull(DorveMexModule.INSTANCE.provideTradingStateUnavailableUseCase(tradingState, dorveMexUnavailableMapper));
    }
}

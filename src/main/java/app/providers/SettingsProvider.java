package app.providers;

import app.trading.backpress.SignalPresenceChecker;
import S7gD8B2QutjMYmBjV78Sejo0eFr.TradingSignalDisabledState;

public final class SettingsProvider implements providerutils.Factory2<TradingSignalDisabledState> {
    /**
     * The checker is passed unchanged to the module, and the result goes through checkNotNull.
     */
    public static TradingSignalDisabledState provide(SignalPresenceChecker signalPresenceChecker) {
        return providerutils.Preconditions.checkNotNull(AppFactoryModule.INSTANCE.createSelectedTradingSignalProvider(signalPresenceChecker));
    }
}

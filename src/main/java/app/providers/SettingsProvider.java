/*
 * Static wrapper that passes a SignalPresenceChecker to
 * AppFactoryModule.provideSelectedTradingSignalProvider and returns the
 * TradingSignalDisabledState, throwing a NullPointerException if it is null.
 */
package app.providers;

import app.trading.backpress.SignalPresenceChecker;
import S7gD8B2QutjMYmBjV78Sejo0eFr.TradingSignalDisabledState;
import dagger.internal.Preconditions;

public final class SettingsProvider {
    public static TradingSignalDisabledState provide(SignalPresenceChecker signalPresenceChecker) {
        return Preconditions.checkNotNull(AppFactoryModule.INSTANCE.provideSelectedTradingSignalProvider(signalPresenceChecker));
    }
}

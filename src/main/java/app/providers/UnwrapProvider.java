package app.providers;

import app.trading.backpress.SignalPresenceChecker;
import app.trading.backpress.TradingSignalController;

/**
 * Builds the SignalPresenceChecker through the trading signals module from a
 * TradingSignalController.
 */
public final class UnwrapProvider implements Providers.Factory2<SignalPresenceChecker> {
  private final Providers.Provider<TradingSignalController> fileProvider;

  private UnwrapProvider(Providers.Provider<TradingSignalController> file) {
    this.fileProvider = file;
  }

  public static UnwrapProvider create(Providers.Provider<TradingSignalController> file) {
    return new UnwrapProvider(file);
  }

  public static SignalPresenceChecker unwrap(TradingSignalController file) {
    return Providers.Wrappers.wrap(
        DorveMexModule.INSTANCE.provideTradingSignalUsageUseCase(file));
  }

  @Override
  public SignalPresenceChecker get() {
    // The controller provider is resolved on each call; no result is kept here.
    return unwrap(fileProvider.get());
  }
}

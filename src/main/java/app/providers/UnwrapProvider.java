/*
 * Turns a TradingSignalController into a SignalPresenceChecker through
 * DorveMexProviders.provideTradingSignalUsageUseCase. get() resolves the controller from its
 * provider on each call, while the static unwrap converts a controller that has already been
 * resolved. Both paths reject a null result with NullPointerException.
 */
package app.providers;

import app.trading.backpress.SignalPresenceChecker;
import app.trading.backpress.TradingSignalController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnwrapProvider implements Factory<SignalPresenceChecker> {
  private final Provider<TradingSignalController> fileProvider;

  private UnwrapProvider(Provider<TradingSignalController> file) {
    this.fileProvider = file;
  }

  public static UnwrapProvider create(Provider<TradingSignalController> file) {
    return new UnwrapProvider(file);
  }

  public static SignalPresenceChecker unwrap(TradingSignalController file) {
    return Preconditions.checkNotNullFromProvides(
        DorveMexProviders.INSTANCE.provideTradingSignalUsageUseCase(file));
  }

  @Override
  public SignalPresenceChecker get() {
    return unwrap(fileProvider.get());
  }
}

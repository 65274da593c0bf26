package app.providers;

import android.content.Context;
import trading.signals.ui.SignalHeaderMapper;

public final class ContextServiceFactory2 implements Providers.Factory2<SignalHeaderMapper> {
  // No Context provider is held; only the static provision method is used.
  @Override
  public SignalHeaderMapper get() {
    // Always throws. Callers must go through provideService and pass a Context.
    throw new UnsupportedOperationException();
  }

  public static SignalHeaderMapper provideService(Context context) {
    return Providers.Wrappers.checkNotNull(DorveMexModule.INSTANCE.provideTradingSignalHeaderMapper(context));
  }
}

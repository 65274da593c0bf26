package app.providers;

import android.content.Context;
import trading.signals.ui.SignalHeaderMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory2 implements Factory<SignalHeaderMapper> {
  // No Context provider is held; only the static provision method is used.
  @Override
  public SignalHeaderMapper get() {
    // Always throws. Callers must go through provideService and pass a Context.
    throw new UnsupportedOperationException();
  }

  public static SignalHeaderMapper provideService(Context context) {
    return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideTradingSignalHeaderMapper(context));
  }
}

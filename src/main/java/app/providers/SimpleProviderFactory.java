package app.providers;

import app.trading.signals.DorveMexUnavailableMapper;

/**
 * Has no state and no create(). get() and provide() make the same module call.
 */
public final class SimpleProviderFactory implements Providers.Factory2<DorveMexUnavailableMapper> {
  @Override
  public DorveMexUnavailableMapper get() {
    return provide();
  }

  public static DorveMexUnavailableMapper provide() {
    return Providers.Wrappers.checkNotNull(DorveMexModule.INSTANCE.provideDorveMexLocalDataSource());
  }
}

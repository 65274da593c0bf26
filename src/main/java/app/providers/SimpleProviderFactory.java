/*
 * Supplies a DorveMexUnavailableMapper from
 * DorveMexProviders.INSTANCE.provideDorveMexLocalDataSource with no inputs. Both get and provide
 * call it anew and reject null with NullPointerException.
 */
package app.providers;

import app.trading.signals.DorveMexUnavailableMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleProviderFactory implements Factory<DorveMexUnavailableMapper> {
  @Override
  public DorveMexUnavailableMapper get() {
    return provide();
  }

  public static DorveMexUnavailableMapper provide() {
    return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideDorveMexLocalDataSource());
  }
}

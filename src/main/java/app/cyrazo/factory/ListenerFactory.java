/*
 * Supplies a BannerTimerMapper by passing a CountdownFormatter to
 * CyraZoModule.createTimerFormatter, in the same single-provider shape as ItemFactory. Each get
 * call fetches a fresh formatter from the stored provider and builds through the static method, so
 * nothing is held between calls.
 */
package app.cyrazo.factory;

import cyrazo.banner.BannerTimerMapper;
import app.datetime.CountdownFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListenerFactory implements Factory<BannerTimerMapper> {
  private final Provider<CountdownFormatter> countdownFormatterProvider;

  private ListenerFactory(Provider<CountdownFormatter> countdownFormatterProvider) {
    this.countdownFormatterProvider = countdownFormatterProvider;
  }

  public static ListenerFactory create(Provider<CountdownFormatter> countdownFormatterProvider) {
    return new ListenerFactory(countdownFormatterProvider);
  }

  public static BannerTimerMapper provideBannerTimerMapper(CountdownFormatter countdownFormatter) {
    // A null result from the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CyraZoModule.INSTANCE.createTimerFormatter(countdownFormatter));
  }

  @Override
  public BannerTimerMapper get() {
    return provideBannerTimerMapper(countdownFormatterProvider.get());
  }
}

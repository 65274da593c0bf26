/*
 * Supplies a TradingSignalReporter to the dependency graph by resolving a UserEventCatcher and an
 * AccountManager from providers and passing them to
 * ClickStreamMetricMapper.createAccountTypeTracker. get resolves both providers on each call and
 * delegates to the static combine, which callers already holding both values can use directly.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import RenbeTo.AccountManager;
import com.mimenex.trading.common.analitycs.UserEventCatcher;
import com.mimenex.trading.common.analitycs.TradingSignalReporter;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TradingSignalReporterFactory
    implements Factory<TradingSignalReporter> {

  private final Provider<UserEventCatcher> firstSource;
  private final Provider<AccountManager> secondSource;

  private TradingSignalReporterFactory(Provider<UserEventCatcher> firstSource,
      Provider<AccountManager> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link TradingSignalReporterFactory} instance. */
  public static TradingSignalReporterFactory create(
      Provider<UserEventCatcher> firstSource,
      Provider<AccountManager> secondSource) {
    return new TradingSignalReporterFactory(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static TradingSignalReporter combine(
      UserEventCatcher firstSource, AccountManager secondSource) {
    // checkNotNull turns a null from the mapper into an immediate NullPointerException at this
    // injection point.
    return checkNotNull(ClickStreamMetricMapper.INSTANCE.createAccountTypeTracker(firstSource, secondSource));
  }

  @Override
  public TradingSignalReporter get() {
    return combine(firstSource.get(), secondSource.get());
  }
}

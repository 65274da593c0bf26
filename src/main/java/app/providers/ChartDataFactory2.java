/*
 * Supplies a ChartLoadingMonitor to the dependency graph by pulling an AssetsRepository2 and a
 * MutableStateFlow2 from two providers and handing them to
 * TradingChartsModule.provideChartsRepository. The static combine lets callers that already hold
 * both dependencies build the value without a factory instance, and get routes through it too.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.trading.screens.MutableStateFlow2;
import com.mimenex.trading.modules.trading.assets.data.AssetsRepository2;
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChartDataFactory2 implements Factory<ChartLoadingMonitor> {

  private final Provider<AssetsRepository2> firstSource;
  private final Provider<MutableStateFlow2> secondSource;

  private ChartDataFactory2(Provider<AssetsRepository2> firstSource,
      Provider<MutableStateFlow2> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ChartDataFactory2} instance. */
  public static ChartDataFactory2 create(
      Provider<AssetsRepository2> firstSource,
      Provider<MutableStateFlow2> secondSource) {
    return new ChartDataFactory2(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static ChartLoadingMonitor combine(
      AssetsRepository2 firstSource, MutableStateFlow2 secondSource) {
    // checkNotNull throws a NullPointerException if the module returns null, so a null result
    // fails here instead of at a later use.
    return checkNotNull(TradingChartsModule.INSTANCE.provideChartsRepository(firstSource, secondSource));
  }

  @Override
  public ChartLoadingMonitor get() {
    return combine(firstSource.get(), secondSource.get());
  }
}

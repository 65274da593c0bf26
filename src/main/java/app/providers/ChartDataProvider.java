package app.providers;

import app.auth.popup.CategoriesUseCase;
import app.payments2.PaymentAvailability;
import app.tournament4.TournamentAvailability;
import app.providers.TradingToolsAvailabilityChecker;

/**
 * Despite the field names, the three providers supply the tools checker, payment availability and
 * tournament availability for the module call.
 */
public final class ChartDataProvider implements Providers.Factory2<CategoriesUseCase> {
  private final Providers.Provider<TradingToolsAvailabilityChecker> sourceProvider;

  private final Providers.Provider<PaymentAvailability> configProvider;

  private final Providers.Provider<TournamentAvailability> styleProvider;

  private ChartDataProvider(
      Providers.Provider<TradingToolsAvailabilityChecker> source,
      Providers.Provider<PaymentAvailability> config,
      Providers.Provider<TournamentAvailability> style) {
    this.sourceProvider = source;
    this.configProvider = config;
    this.styleProvider = style;
  }

  public static ChartDataProvider create(
      Providers.Provider<TradingToolsAvailabilityChecker> source,
      Providers.Provider<PaymentAvailability> config,
      Providers.Provider<TournamentAvailability> style) {
    return new ChartDataProvider(source, config, style);
  }

  /**
   * Static entry taking ready instances; the module receives them in the same order as its
   * parameters.
   */
  public static CategoriesUseCase combine(
      TradingToolsAvailabilityChecker source,
      PaymentAvailability config,
      TournamentAvailability style) {
    return Providers.Wrappers.wrap(
        AppFactoryModule.instance.createTradingToolsAvailability(source, config, style));
  }

  @Override
  public CategoriesUseCase get() {
    // All three providers are resolved on every call, checker first; no result is kept between
    // calls.
    return combine(sourceProvider.get(), configProvider.get(), styleProvider.get());
  }
}

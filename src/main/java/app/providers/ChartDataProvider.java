/*
 * Produces a CategoriesUseCase by resolving three injected dependencies and passing them to
 * AppFactoryModule.provideTradingToolsAvailability. The static create and combine methods let
 * generated code either keep a reusable factory or build the value directly. Both routes end in
 * the same null check on the module's result.
 */
package app.providers;

import app.auth.popup.CategoriesUseCase;
import app.payments2.PaymentAvailability;
import app.tournament4.TournamentAvailability;
import app.misarex.restriction.ElleLorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartDataProvider implements Factory<CategoriesUseCase> {
  private final Provider<ElleLorUseCase> sourceProvider;

  private final Provider<PaymentAvailability> configProvider;

  private final Provider<TournamentAvailability> styleProvider;

  private ChartDataProvider(
      Provider<ElleLorUseCase> source,
      Provider<PaymentAvailability> config,
      Provider<TournamentAvailability> style) {
    this.sourceProvider = source;
    this.configProvider = config;
    this.styleProvider = style;
  }

  public static ChartDataProvider create(
      Provider<ElleLorUseCase> source,
      Provider<PaymentAvailability> config,
      Provider<TournamentAvailability> style) {
    return new ChartDataProvider(source, config, style);
  }

  public static CategoriesUseCase combine(
      ElleLorUseCase source,
      PaymentAvailability config,
      TournamentAvailability style) {
    return Preconditions.checkNotNullFromProvides(
        AppFactoryModule.INSTANCE.provideTradingToolsAvailability(source, config, style));
  }

  @Override
  public CategoriesUseCase get() {
    // Each of the three providers is queried on every get() call, in source, config, style order,
    // and the results are passed positionally. A null returned by the module throws
    // NullPointerException here.
    return combine(sourceProvider.get(), configProvider.get(), styleProvider.get());
  }
}

package app.providers;

import static Providers.Checks.checkNotNull;

import app.providers.HelpCenterStatusUseCase;

/**
 * Yields a HelpCenterUrlBuilder built from a HelpCenterStatusUseCase and a
 * HelpCenterArticleIdProvider.
 */
public final class ChartSeriesFactory
    implements Providers.Factory2<HelpCenterModels.HelpCenterUrlBuilder> {

  private final Providers.Provider<HelpCenterStatusUseCase> firstSource;
  private final Providers.Provider<HelpCenterModels.HelpCenterArticleIdProvider> secondSource;

  private ChartSeriesFactory(Providers.Provider<HelpCenterStatusUseCase> firstSource,
      Providers.Provider<HelpCenterModels.HelpCenterArticleIdProvider> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ChartSeriesFactory} instance. */
  public static ChartSeriesFactory create(
      Providers.Provider<HelpCenterStatusUseCase> firstSource,
      Providers.Provider<HelpCenterModels.HelpCenterArticleIdProvider> secondSource) {
    return new ChartSeriesFactory(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static HelpCenterModels.HelpCenterUrlBuilder combine(
      HelpCenterStatusUseCase firstSource, HelpCenterModels.HelpCenterArticleIdProvider secondSource) {
    // The module's result goes through checkNotNull, so a null fails here rather than in a caller.
    return
        checkNotNull(
            SupportProvidersModule.instance.provideHelpCenterArticleIdProvider(
                firstSource, secondSource));
  }

  @Override
  public HelpCenterModels.HelpCenterUrlBuilder get() {
    // Each call resolves both providers afresh, in argument order, and caches nothing.
    return combine(firstSource.get(), secondSource.get());
  }
}

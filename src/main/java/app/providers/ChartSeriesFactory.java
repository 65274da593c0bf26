/*
 * Supplies a HelpCenterUrlBuilder to the dependency graph by resolving a StatusViewModel and a
 * HelpCenterIds value from their providers and passing both to
 * SupportProvidersModule.provideHelpCenterUrlBuilder. Instances come only from create, since the
 * constructor is private; get resolves both providers on every call and delegates to combine.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import app.status.StatusViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;
import help.article.HelpCenterUrlBuilder;

/**
 * Yields a HelpCenterUrlBuilder built from a StatusViewModel and a
 * HelpCenterArticleIdProvider.
 */
public final class ChartSeriesFactory
    implements Factory<HelpCenterUrlBuilder> {

  private final Provider<StatusViewModel> firstSource;
  private final Provider<help.article.HelpCenterIds> secondSource;

  private ChartSeriesFactory(Provider<StatusViewModel> firstSource,
      Provider<help.article.HelpCenterIds> secondSource) {
    this.firstSource = firstSource;
    this.secondSource = secondSource;
  }

  /** Creates a {@link ChartSeriesFactory} instance. */
  public static ChartSeriesFactory create(
      Provider<StatusViewModel> firstSource,
      Provider<help.article.HelpCenterIds> secondSource) {
    return new ChartSeriesFactory(firstSource, secondSource);
  }

  /** Builds the provided value from its dependencies. */
  public static HelpCenterUrlBuilder combine(
      StatusViewModel firstSource, help.article.HelpCenterIds secondSource) {
    return
        checkNotNull(
            SupportProvidersModule.INSTANCE.provideHelpCenterUrlBuilder(
                firstSource, secondSource));
  }

  @Override
  public HelpCenterUrlBuilder get() {
    // Java evaluates arguments left to right, so the StatusViewModel provider is queried before
    // the HelpCenterIds provider.
    return combine(firstSource.get(), secondSource.get());
  }
}

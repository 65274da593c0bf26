package app.tournaments.factory;

import android.content.Context;
import app.bonus3.TournamentPresentMapper;
import app.money.MoneyFormatter;

public final class AnalyticsContextFactory implements ProviderUtils.Factory2<TournamentPresentMapper> {
  private final ProviderUtils.InstanceProvider<Context> contextProvider;

  /**
   * This field supplies the MoneyFormatter, which is passed as the second argument.
   */
  private final ProviderUtils.InstanceProvider<MoneyFormatter> repositoryProvider;

  private AnalyticsContextFactory(ProviderUtils.InstanceProvider<Context> contextProvider,
      ProviderUtils.InstanceProvider<MoneyFormatter> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AnalyticsContextFactory create(ProviderUtils.InstanceProvider<Context> contextProvider,
      ProviderUtils.InstanceProvider<MoneyFormatter> repositoryProvider) {
    return new AnalyticsContextFactory(contextProvider, repositoryProvider);
  }

  /**
   * Returns the mapper from provideTournamentPresentMapper after checkNotNull, with context first
   * and formatter second.
   */
  public static TournamentPresentMapper combine(Context context,
      MoneyFormatter moneyFormatter) {
    return ProviderUtils.ProvisionChecks.checkNotNull(TournamentsPresentationModule.INSTANCE.provideTournamentPresentMapper(context, moneyFormatter));
  }

  @Override
  public TournamentPresentMapper get() {
    // Both providers are resolved on every call, context first, and nothing is kept between calls.
    return combine(contextProvider.get(), repositoryProvider.get());
  }
}

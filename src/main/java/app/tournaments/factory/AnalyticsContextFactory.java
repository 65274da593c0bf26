/*
 * Supplies a TournamentPresentItemFactory by passing a Context and a MoneyFormatter to
 * TournamentsPresentationModule.provideTournamentPresentMapper. The instance route reads both
 * inputs from providers when get() runs. The static combine route lets callers pass values they
 * already hold. Both routes end in the same null check.
 */
package app.tournaments.factory;

import android.content.Context;
import app.bonus3.TournamentPresentItemFactory;
import app.money.MoneyFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsContextFactory implements Factory<TournamentPresentItemFactory> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the MoneyFormatter, which is the second argument to the module method.
   */
  private final Provider<MoneyFormatter> repositoryProvider;

  private AnalyticsContextFactory(Provider<Context> contextProvider,
      Provider<MoneyFormatter> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static AnalyticsContextFactory create(Provider<Context> contextProvider,
      Provider<MoneyFormatter> repositoryProvider) {
    return new AnalyticsContextFactory(contextProvider, repositoryProvider);
  }

  public static TournamentPresentItemFactory combine(Context context,
      MoneyFormatter moneyFormatter) {
    return Preconditions.checkNotNull(TournamentsPresentationModule.INSTANCE.provideTournamentPresentMapper(context, moneyFormatter));
  }

  @Override
  public TournamentPresentItemFactory get() {
    // Both providers are read on every call and this class caches nothing, so each get() asks the
    // module again.
    return combine(contextProvider.get(), repositoryProvider.get());
  }
}

/*
 * Supplies a TournamentTimerViewModel built by
 * TournamentsPresentationModule.INSTANCE.provideTournamentListPresenter from six dependencies: a
 * coroutine scope, a countdown formatter, an account manager, a tournament repository, a
 * tournament fetcher and a time calculator. create stores one Provider per dependency. get
 * resolves all six on each call and passes them to provideTournament, which checks the module's
 * result for null.
 */
package app.tournaments.factory;

import app.coroutines.AppCoroutineScope;

import RenbeTo.AccountManager;

import app.datetime.CountdownFormatter;

import app.tournament4.TournamentRepository;

import com.mimenex.trading.modules.tournaments.TournamentFetcher;

import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;

import com.mimenex.trading.modules.tournaments.TournamentTimerViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class TournamentViewModelProvider implements Factory<TournamentTimerViewModel> {
  /**
   * The Provider type of each field fixes what it supplies: contextProvider yields the
   * AppCoroutineScope, clockProvider the TournamentRepository, prizesProvider the
   * TournamentTimeCalculator.
   */
  private final Provider<AppCoroutineScope> contextProvider;

  private final Provider<CountdownFormatter> tournamentDataProvider;

  private final Provider<AccountManager> settingsProvider;

  private final Provider<TournamentRepository> clockProvider;

  private final Provider<TournamentFetcher> rulesProvider;

  private final Provider<TournamentTimeCalculator> prizesProvider;

  /**
   * Private so instances come only through create.
   */
  private TournamentViewModelProvider(
      Provider<AppCoroutineScope> contextProvider,
      Provider<CountdownFormatter> tournamentDataProvider,
      Provider<AccountManager> settingsProvider,
      Provider<TournamentRepository> clockProvider,
      Provider<TournamentFetcher> rulesProvider,
      Provider<TournamentTimeCalculator> prizesProvider) {
    this.contextProvider = contextProvider;
    this.tournamentDataProvider = tournamentDataProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.rulesProvider = rulesProvider;
    this.prizesProvider = prizesProvider;
  }

  public static TournamentViewModelProvider create(
      Provider<AppCoroutineScope> contextProvider,
      Provider<CountdownFormatter> tournamentDataProvider,
      Provider<AccountManager> settingsProvider,
      Provider<TournamentRepository> clockProvider,
      Provider<TournamentFetcher> rulesProvider,
      Provider<TournamentTimeCalculator> prizesProvider) {
    return new TournamentViewModelProvider(contextProvider, tournamentDataProvider, settingsProvider, clockProvider, rulesProvider, prizesProvider);
  }

  public static TournamentTimerViewModel provideTournament(AppCoroutineScope context,
      CountdownFormatter tournamentData, AccountManager settings, TournamentRepository clock,
      TournamentFetcher rules, TournamentTimeCalculator prizes) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(TournamentsPresentationModule.INSTANCE.provideTournamentListPresenter(context, tournamentData, settings, clock, rules, prizes));
  }

  @Override
  public TournamentTimerViewModel get() {
    // The six get calls follow provideTournament's parameter order; all six types differ, so a
    // misplaced argument fails to compile.
    return provideTournament(contextProvider.get(), tournamentDataProvider.get(), settingsProvider.get(), clockProvider.get(), rulesProvider.get(), prizesProvider.get());
  }
}

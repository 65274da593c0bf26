/*
 * Builds an AccountListFilter from six dependencies via
 * AssetTabItem.INSTANCE.provideTournamentsAvailability: a TabManager, an AccountManager, a
 * TournamentRepository, a TournamentTimeCalculator, a PaymentAvailabilityConfig and a
 * TournamentAvailability. create captures six providers. get resolves them first to sixth and
 * routes the values through provideTournament, which rejects a null result from the module.
 */
package app.di6;

import RenbeTo.AccountManager;
import accounts.viewmodel.AccountListFilter;
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments2.PaymentAvailabilityConfig;
import app.tournament4.TournamentAvailability;
import app.tournament4.TournamentRepository;
import app.auth.popup.TabManager;

public final class TournamentFactory implements Factory<AccountListFilter> {
  private final Provider<TabManager> firstProvider;
  private final Provider<AccountManager> secondProvider;
  private final Provider<TournamentRepository> thirdProvider;
  private final Provider<TournamentTimeCalculator> fourthProvider;
  private final Provider<PaymentAvailabilityConfig> fifthProvider;
  private final Provider<TournamentAvailability> sixthProvider;

  /**
   * Private, so create is the only entry point. The six providers stay unresolved until get runs.
   */
  private TournamentFactory(Provider<TabManager> firstProvider, Provider<AccountManager> secondProvider, Provider<TournamentRepository> thirdProvider, Provider<TournamentTimeCalculator> fourthProvider, Provider<PaymentAvailabilityConfig> fifthProvider, Provider<TournamentAvailability> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static TournamentFactory create(Provider<TabManager> firstProvider, Provider<AccountManager> secondProvider, Provider<TournamentRepository> thirdProvider, Provider<TournamentTimeCalculator> fourthProvider, Provider<PaymentAvailabilityConfig> fifthProvider, Provider<TournamentAvailability> sixthProvider) {
    return new TournamentFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Static, so code that already holds the six values can build the filter directly. The arguments
   * pass straight through in the same order, and checkNotNull throws NullPointerException when the
   * module returns null.
   */
  public static AccountListFilter provideTournament(TabManager assetSelector, AccountManager accountManager, TournamentRepository tournamentRepository, TournamentTimeCalculator tournamentTimeCalculator, PaymentAvailabilityConfig paymentAvailabilityConfig, TournamentAvailability tariffRateDataClusterViewModel) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideTournamentsAvailability(assetSelector, accountManager, tournamentRepository, tournamentTimeCalculator, paymentAvailabilityConfig, tariffRateDataClusterViewModel));
  }

  @Override
  public AccountListFilter get() {
    // All six providers are resolved on every call, in the order the module method declares its
    // parameters. Whether that yields new or shared objects depends on how each provider is
    // scoped.
    return provideTournament(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get());
  }
}

/*
 * Assembles a DalraDorStore for Dagger from eleven dependencies, among them a CoroutineScope,
 * status and tab badge view models, and lottery, marathon and tournament availability. create()
 * wraps the providers and get() resolves every one of them on each call. The static
 * provideMarathon then forwards the resolved values to AppFactoryModule.provideDalraDorController.
 * Nothing is cached, so two get() calls make two rounds of provider lookups and two module calls.
 * Any sharing of the resulting store depends on how the supplying providers are scoped.
 */
package app.providers;

import app.navigation.TabManager;
import kotlinx.coroutines.CoroutineScope;
import app.status.StatusViewModel;
import app.tabbadge.TabBadgesViewModel;
import S7gD8B2QutjMYmBjV78Sejo0eFr.TabTypeProvider;
import dalrador.DalraDorStore;
import S7gD8B2QutjMYmBjV78Sejo0eFr.DalraDorMapper;
import S7gD8B2QutjMYmBjV78Sejo0eFr.TradingSignalDisabledState;
import app.tournament4.TournamentAvailability;
import app.ui.components2.MisaRexProvider;
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker;
import com.mimenex.trading.modules.marathon.MarathonAvailability;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DalraDorControllerFactory implements Factory<DalraDorStore> {
  /**
   * Every field is final and set once in the constructor. The factory holds providers rather than
   * values, so no dependency is fetched until get() runs.
   */
  private final Provider<CoroutineScope> scopeProvider;
  private final Provider<TabTypeProvider> tabTypeProvider;
  private final Provider<StatusViewModel> statusViewModelProvider;
  private final Provider<TabBadgesViewModel> tabBadgesViewModelProvider;
  private final Provider<TabManager> navigationTabsProvider;
  private final Provider<MisaRexProvider> misaRexProvider;
  private final Provider<LotteryAvailabilityChecker> lotteryAvailabilityCheckerProvider;
  private final Provider<MarathonAvailability> marathonAvailabilityProvider;
  private final Provider<TradingSignalDisabledState> disabledStateProvider;
  private final Provider<DalraDorMapper> dalraDorMapperProvider;
  private final Provider<TournamentAvailability> tournamentAvailabilityProvider;

  /**
   * Private, so instances come from create(). The parameter order here matches create(), the field
   * list and the argument order in get().
   */
  private DalraDorControllerFactory(Provider<CoroutineScope> scopeProvider, Provider<TabTypeProvider> tabTypeProvider,
      Provider<StatusViewModel> statusViewModelProvider, Provider<TabBadgesViewModel> tabBadgesViewModelProvider,
      Provider<TabManager> navigationTabsProvider, Provider<MisaRexProvider> misaRexProvider,
      Provider<LotteryAvailabilityChecker> lotteryAvailabilityCheckerProvider,
      Provider<MarathonAvailability> marathonAvailabilityProvider, Provider<TradingSignalDisabledState> disabledStateProvider,
      Provider<DalraDorMapper> dalraDorMapperProvider, Provider<TournamentAvailability> tournamentAvailabilityProvider) {
    this.scopeProvider = scopeProvider;
    this.tabTypeProvider = tabTypeProvider;
    this.statusViewModelProvider = statusViewModelProvider;
    this.tabBadgesViewModelProvider = tabBadgesViewModelProvider;
    this.navigationTabsProvider = navigationTabsProvider;
    this.misaRexProvider = misaRexProvider;
    this.lotteryAvailabilityCheckerProvider = lotteryAvailabilityCheckerProvider;
    this.marathonAvailabilityProvider = marathonAvailabilityProvider;
    this.disabledStateProvider = disabledStateProvider;
    this.dalraDorMapperProvider = dalraDorMapperProvider;
    this.tournamentAvailabilityProvider = tournamentAvailabilityProvider;
  }

  /**
   * Adds no checks. A null provider is stored as is and only fails, with NullPointerException,
   * when get() calls it.
   */
  public static DalraDorControllerFactory create(Provider<CoroutineScope> scopeProvider, Provider<TabTypeProvider> tabTypeProvider,
      Provider<StatusViewModel> statusViewModelProvider, Provider<TabBadgesViewModel> tabBadgesViewModelProvider,
      Provider<TabManager> navigationTabsProvider, Provider<MisaRexProvider> misaRexProvider,
      Provider<LotteryAvailabilityChecker> lotteryAvailabilityCheckerProvider,
      Provider<MarathonAvailability> marathonAvailabilityProvider, Provider<TradingSignalDisabledState> disabledStateProvider,
      Provider<DalraDorMapper> dalraDorMapperProvider, Provider<TournamentAvailability> tournamentAvailabilityProvider) {
    return new DalraDorControllerFactory(scopeProvider, tabTypeProvider, statusViewModelProvider, tabBadgesViewModelProvider,
        navigationTabsProvider, misaRexProvider, lotteryAvailabilityCheckerProvider, marathonAvailabilityProvider,
        disabledStateProvider, dalraDorMapperProvider, tournamentAvailabilityProvider);
  }

  @Override
  public DalraDorStore get() {
    // All eleven providers are queried on every call, left to right from scopeProvider to
    // tournamentAvailabilityProvider, before provideMarathon runs. If one provider throws, the
    // later ones are never asked and the module is not reached.
    return provideMarathon(scopeProvider.get(), tabTypeProvider.get(), statusViewModelProvider.get(),
        tabBadgesViewModelProvider.get(), navigationTabsProvider.get(), misaRexProvider.get(),
        lotteryAvailabilityCheckerProvider.get(), marathonAvailabilityProvider.get(), disabledStateProvider.get(),
        dalraDorMapperProvider.get(), tournamentAvailabilityProvider.get());
  }

  /**
   * Each of the eleven parameters has a distinct type, so the compiler rejects a swapped argument.
   * Arguments go to createDalraDorController in the same order, and a null controller throws
   * NullPointerException.
   */
  public static DalraDorStore provideMarathon(CoroutineScope scope, TabTypeProvider tabTypeProvider,
      StatusViewModel statusViewModel, TabBadgesViewModel tabBadgesViewModel, TabManager navigationTabs,
      MisaRexProvider misaRexProvider, LotteryAvailabilityChecker lotteryAvailabilityChecker,
      MarathonAvailability marathonAvailability, TradingSignalDisabledState disabledState,
      DalraDorMapper dalraDorMapper, TournamentAvailability tournamentAvailability) {
    // AppFactoryModule.INSTANCE is the module's single object. The resolved values are passed
    // straight through without being changed, so the store receives exactly what the providers
    // returned.
    return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideDalraDorController(scope, tabTypeProvider,
        statusViewModel, tabBadgesViewModel, navigationTabs, misaRexProvider, lotteryAvailabilityChecker,
        marathonAvailability, disabledState, dalraDorMapper, tournamentAvailability));
  }
}

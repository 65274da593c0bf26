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

/**
 * Holds no providers. provideMarathon takes all eleven dependencies as arguments.
 */
public final class DalraDorControllerFactory implements Factory<DalraDorStore> {
  @Override
  public DalraDorStore get() {
    return provideMarathon(null, null, null, null, null, null, null, null, null, null, null);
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
    return Preconditions.checkNotNullFromProvides(AppFactoryModule.INSTANCE.provideDalraDorController(scope, tabTypeProvider,
        statusViewModel, tabBadgesViewModel, navigationTabs, misaRexProvider, lotteryAvailabilityChecker,
        marathonAvailability, disabledState, dalraDorMapper, tournamentAvailability));
  }
}

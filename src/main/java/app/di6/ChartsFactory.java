/*
 * Assembles a PanelEnabledChecker from five dependencies via
 * AssetTabItem.INSTANCE.provideDealsPanelEnabledChecker: an upgrade-status use case, a tournament
 * rebuy use case, an active-asset tracker, a selected-tool tracker and a chart loading monitor.
 * create captures the five providers. get resolves each one and forwards the values through
 * provideCharts, which rejects a null result.
 */
package app.di6;

import app.assets2.ActiveAssetTracker;
import app.drawing.tools2.SelectedToolTracker;
import app.tournament.rebuy.TournamentRebuyUseCase;
import app.upgrade.UpgradeStatusUseCase;
import alveVo.panel.PanelEnabledChecker;
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartsFactory implements Factory<PanelEnabledChecker> {
  private final Provider<UpgradeStatusUseCase> firstProvider;
  private final Provider<TournamentRebuyUseCase> secondProvider;
  private final Provider<ActiveAssetTracker> thirdProvider;
  private final Provider<SelectedToolTracker> fourthProvider;
  private final Provider<ChartLoadingMonitor> fifthProvider;

  /**
   * Private, so instances come only from create. The five providers are stored unresolved.
   */
  private ChartsFactory(Provider<UpgradeStatusUseCase> firstProvider, Provider<TournamentRebuyUseCase> secondProvider, Provider<ActiveAssetTracker> thirdProvider, Provider<SelectedToolTracker> fourthProvider, Provider<ChartLoadingMonitor> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ChartsFactory create(Provider<UpgradeStatusUseCase> firstProvider, Provider<TournamentRebuyUseCase> secondProvider, Provider<ActiveAssetTracker> thirdProvider, Provider<SelectedToolTracker> fourthProvider, Provider<ChartLoadingMonitor> fifthProvider) {
    return new ChartsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Usable without a factory instance when all five dependencies are already at hand. It returns
   * the module's checker as is and throws NullPointerException if the module yields null.
   */
  public static PanelEnabledChecker provideCharts(UpgradeStatusUseCase upgradeManager, TournamentRebuyUseCase multiTabAnchorHandler, ActiveAssetTracker contentAwareEmptyViewManager, SelectedToolTracker inputEvent, ChartLoadingMonitor myNavigationHelper) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideDealsPanelEnabledChecker(upgradeManager, multiTabAnchorHandler, contentAwareEmptyViewManager, inputEvent, myNavigationHelper));
  }

  @Override
  public PanelEnabledChecker get() {
    // Providers are read first through fifth, matching provideCharts' parameter order. Every call
    // to get queries them again, so sharing of the resulting objects follows their scoping.
    return provideCharts(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
  }
}

package app.di6;

import app.assets2.AssetsManager;
import app.drawing.tools2.DrawingToolsManager;
import app.tournament.rebuy.RebuyManager;
import app.upgrade.UpgradeManager;
import alveVo.panel.PanelEnabledChecker;
import com.mimenex.trading.modules.trading.charts.ChartsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a PanelEnabledChecker from five providers. The factory only holds the providers and
 * caches nothing, so any scoping or reuse has to come from the providers themselves.
 */
public final class ChartsFactory implements Factory<PanelEnabledChecker> {
  private final Provider<UpgradeManager> firstProvider;
  private final Provider<RebuyManager> secondProvider;
  private final Provider<AssetsManager> thirdProvider;
  private final Provider<DrawingToolsManager> fourthProvider;
  private final Provider<ChartsManager> fifthProvider;

  private ChartsFactory(Provider<UpgradeManager> firstProvider, Provider<RebuyManager> secondProvider, Provider<AssetsManager> thirdProvider, Provider<DrawingToolsManager> fourthProvider, Provider<ChartsManager> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ChartsFactory create(Provider<UpgradeManager> firstProvider, Provider<RebuyManager> secondProvider, Provider<AssetsManager> thirdProvider, Provider<DrawingToolsManager> fourthProvider, Provider<ChartsManager> fifthProvider) {
    return new ChartsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * This is static so code that already holds the five dependencies can build the checker without
   * a factory instance. The module's result passes through checkNotNull.
   */
  public static PanelEnabledChecker provideCharts(UpgradeManager upgradeManager, RebuyManager multiTabAnchorHandler, AssetsManager contentAwareEmptyViewManager, DrawingToolsManager inputEvent, ChartsManager myNavigationHelper) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideDealsPanelEnabledChecker(upgradeManager, multiTabAnchorHandler, contentAwareEmptyViewManager, inputEvent, myNavigationHelper));
  }

  @Override
  public PanelEnabledChecker get() {
    // Every call to get() asks all five providers again, in parameter order, and builds a fresh
    // checker from whatever they return.
    return provideCharts(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
  }
}

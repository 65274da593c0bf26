package app.di6;

import app.assets2.AssetsManager;
import app.drawing.tools2.DrawingToolsManager;
import app.tournament.rebuy.RebuyManager;
import app.upgrade.UpgradeManager;
import alveVo.panel.PanelEnabledChecker;
import com.mimenex.trading.modules.trading.charts.ChartsManager;

/**
 * Builds a PanelEnabledChecker from five providers. The factory only holds the providers and
 * caches nothing, so any scoping or reuse has to come from the providers themselves.
 */
public final class ChartsFactory implements ProviderUtils.Factory2<PanelEnabledChecker> {
  private final ProviderUtils.Provider<UpgradeManager> firstProvider;
  private final ProviderUtils.Provider<RebuyManager> secondProvider;
  private final ProviderUtils.Provider<AssetsManager> thirdProvider;
  private final ProviderUtils.Provider<DrawingToolsManager> fourthProvider;
  private final ProviderUtils.Provider<ChartsManager> fifthProvider;

  private ChartsFactory(ProviderUtils.Provider<UpgradeManager> firstProvider, ProviderUtils.Provider<RebuyManager> secondProvider, ProviderUtils.Provider<AssetsManager> thirdProvider, ProviderUtils.Provider<DrawingToolsManager> fourthProvider, ProviderUtils.Provider<ChartsManager> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static ChartsFactory create(ProviderUtils.Provider<UpgradeManager> firstProvider, ProviderUtils.Provider<RebuyManager> secondProvider, ProviderUtils.Provider<AssetsManager> thirdProvider, ProviderUtils.Provider<DrawingToolsManager> fourthProvider, ProviderUtils.Provider<ChartsManager> fifthProvider) {
    return new ChartsFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * This is static so code that already holds the five dependencies can build the checker without
   * a factory instance. The module's result passes through checkNotNull.
   */
  public static PanelEnabledChecker provideCharts(UpgradeManager upgradeManager, RebuyManager multiTabAnchorHandler, AssetsManager contentAwareEmptyViewManager, DrawingToolsManager inputEvent, ChartsManager myNavigationHelper) {
    return ProviderUtils.Preconditions.checkNotNull(AppDependencies.instance.provideDealsPanelEnabledChecker(upgradeManager, multiTabAnchorHandler, contentAwareEmptyViewManager, inputEvent, myNavigationHelper));
  }

  @Override
  public PanelEnabledChecker get() {
    // Every call to get() asks all five providers again, in parameter order, and builds a fresh
    // checker from whatever they return.
    return provideCharts(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
  }
}

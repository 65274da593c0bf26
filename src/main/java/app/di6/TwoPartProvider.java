package app.di6;

import ellelor.AssetTabAvailability;
import alveVo.panel.PanelEnabledChecker;

/**
 * Supplies a PanelEnabledUseCase. Every get() asks both providers again and calls
 * provideChartTabsController anew, caching nothing.
 */
public final class TwoPartProvider implements ProviderUtils.Factory2<PanelUseCases.PanelEnabledUseCase> {
    private final ProviderUtils.Provider<PanelEnabledChecker> firstDependency;

    private final ProviderUtils.Provider<AssetTabAvailability> secondDependency;

    private TwoPartProvider(ProviderUtils.Provider<PanelEnabledChecker> provider, ProviderUtils.Provider<AssetTabAvailability> provider2) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    public static TwoPartProvider create(ProviderUtils.Provider<PanelEnabledChecker> provider, ProviderUtils.Provider<AssetTabAvailability> provider2) {
        return new TwoPartProvider(provider, provider2);
    }

    /**
     * Parameter order matches provideChartTabsController. The result passes through
     * checkNotNullFromProvides before it is returned.
     */
    public static PanelUseCases.PanelEnabledUseCase createPanelEnabledUseCase(PanelEnabledChecker panelEnabledChecker, AssetTabAvailability assetTabAvailability) {
        return ProviderUtils.Preconditions.checkNotNullFromProvides(AppDependencies.instance.provideChartTabsController(panelEnabledChecker, assetTabAvailability));
    }

    @Override
    public PanelUseCases.PanelEnabledUseCase get() {
        return createPanelEnabledUseCase(this.firstDependency.get(), this.secondDependency.get());
    }
}

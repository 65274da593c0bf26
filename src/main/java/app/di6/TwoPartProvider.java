/*
 * Supplies a PanelEnabledUseCase to Dagger. get() resolves a PanelEnabledChecker and an
 * AssetTabAvailability and passes them to AssetTabItem.INSTANCE.providePanelsVisibilityController.
 * The static createPanelEnabledUseCase does the same step for values that are already resolved.
 */
package app.di6;

import ellelor.AssetTabAvailability;
import alveVo.panel.PanelEnabledChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import panelenabled.PanelEnabledUseCase;

public final class TwoPartProvider implements Factory<PanelEnabledUseCase> {
    private final Provider<PanelEnabledChecker> firstDependency;

    private final Provider<AssetTabAvailability> secondDependency;

    private TwoPartProvider(Provider<PanelEnabledChecker> provider, Provider<AssetTabAvailability> provider2) {
        this.firstDependency = provider;
        this.secondDependency = provider2;
    }

    public static TwoPartProvider create(Provider<PanelEnabledChecker> provider, Provider<AssetTabAvailability> provider2) {
        return new TwoPartProvider(provider, provider2);
    }

    public static PanelEnabledUseCase createPanelEnabledUseCase(PanelEnabledChecker panelEnabledChecker, AssetTabAvailability assetTabAvailability) {
        // A null result raises NullPointerException via checkNotNullFromProvides instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.providePanelsVisibilityController(panelEnabledChecker, assetTabAvailability));
    }

    @Override
    public PanelEnabledUseCase get() {
        // Resolves the checker before the availability. Each call repeats both resolutions and the
        // module call.
        return createPanelEnabledUseCase(this.firstDependency.get(), this.secondDependency.get());
    }
}

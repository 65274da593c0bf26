/*
 * Supplies a ChartSettingsTabSync to Dagger, built by
 * AssetTabItem.INSTANCE.provideChartSettingsController from a CoroutineScope, an ElleLorController
 * and a ChartSettingsController. create sets the three providers once through the private
 * constructor; get reads them and delegates to the static provide, which performs the null check.
 */
package app.di6;

import assets.tabs.ElleLorController;
import app.chart.settings.ChartSettingsController;
import app.chart.settings.ChartSettingsTabSync;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BoundedFactory
        implements Factory<ChartSettingsTabSync> {

    private final Provider<CoroutineScope> firstProvider;

    private final Provider<ElleLorController> secondProvider;

    private final Provider<ChartSettingsController> thirdProvider;

    private BoundedFactory(
            Provider<CoroutineScope> firstProvider,
            Provider<ElleLorController> secondProvider,
            Provider<ChartSettingsController> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static BoundedFactory create(
            Provider<CoroutineScope> firstProvider,
            Provider<ElleLorController> secondProvider,
            Provider<ChartSettingsController> thirdProvider) {
        return new BoundedFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Arguments reach the module method unchanged and in the same order; a null result raises
     * NullPointerException here.
     */
    public static ChartSettingsTabSync provide(
            CoroutineScope scope,
            ElleLorController elleLorViewModel,
            ChartSettingsController chartSettingsViewModel) {
        return Preconditions.checkNotNull(
                AssetTabItem.INSTANCE.provideChartSettingsController(scope,
                        elleLorViewModel,
                        chartSettingsViewModel));
    }

    /**
     * Java evaluates the three get calls left to right, so the scope is fetched first; nothing is
     * cached between calls.
     */
    @Override
    public ChartSettingsTabSync get() {
        return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}

package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSettingsController;
import app.drawing.tools2.LineStylePalette;
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;

/**
 * Supplies a DrawingToolSettingsController from six providers. Nothing is cached here: every get()
 * resolves all six dependencies again and builds a new controller.
 */
public final class SextupleProviderFactory implements Providers.Factory2<DrawingToolSettingsController> {
    private final Providers.Provider<CoroutineScopes.AppScope> firstProvider;
    private final Providers.Provider<TabManagers.TabManager> secondProvider;
    private final Providers.Provider<DrawingToolEditorStore> thirdProvider;
    private final Providers.Provider<LineStylePalette> fourthProvider;
    private final Providers.Provider<DrawingToolsRepository> fifthProvider;
    private final Providers.Provider<DrawingToolsAnalytics> sixthProvider;

    private SextupleProviderFactory(
            Providers.Provider<CoroutineScopes.AppScope> firstProvider,
            Providers.Provider<TabManagers.TabManager> secondProvider,
            Providers.Provider<DrawingToolEditorStore> thirdProvider,
            Providers.Provider<LineStylePalette> fourthProvider,
            Providers.Provider<DrawingToolsRepository> fifthProvider,
            Providers.Provider<DrawingToolsAnalytics> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public DrawingToolSettingsController get() {
        // Providers are queried first to sixth, left to right. If one throws, the remaining ones
        // are never asked and no controller is built.
        return provideCombined(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get(),
                fifthProvider.get(),
                sixthProvider.get()
        );
    }

    /**
     * Takes providers rather than values, so no dependency is resolved until get() is called.
     */
    public static SextupleProviderFactory create(
            Providers.Provider<CoroutineScopes.AppScope> provider1,
            Providers.Provider<TabManagers.TabManager> provider2,
            Providers.Provider<DrawingToolEditorStore> provider3,
            Providers.Provider<LineStylePalette> provider4,
            Providers.Provider<DrawingToolsRepository> provider5,
            Providers.Provider<DrawingToolsAnalytics> provider6) {
        return new SextupleProviderFactory(provider1, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Parameter order mirrors createEditingDrawingToolUseCase. Apart from wrapping the module's
     * result, this method passes every value through unchanged.
     */
    public static DrawingToolSettingsController provideCombined(
            CoroutineScopes.AppScope scope1,
            TabManagers.TabManager manager2,
            DrawingToolEditorStore store3,
            LineStylePalette palette4,
            DrawingToolsRepository repository5,
            DrawingToolsAnalytics analytics6) {
        return Providers.Wrappers.of(
                DrawingToolsModule.instance.createEditingDrawingToolUseCase(
                        scope1, manager2, store3, palette4, repository5, analytics6
                )
        );
    }
}

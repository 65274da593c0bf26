/*
 * Builds a DrawingToolSettingsController from six dependencies: a CoroutineScope, a TabManager, a
 * DrawingToolEditorStore, a LineStylePalette, a DrawingToolsRepository and a
 * DrawingToolsAnalytics. The constructor stores six providers. get() resolves each of them once
 * per call and passes the results to provideCombined, which delegates to
 * DrawingToolsModule.INSTANCE.createEditingDrawingToolUseCase and throws if that returns null.
 * Instances are made only through create.
 */
package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSettingsController;
import app.drawing.tools2.LineStylePalette;
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.auth.popup.TabManager;

public final class SextupleProviderFactory implements Factory<DrawingToolSettingsController> {
    private final Provider<CoroutineScope> firstProvider;
    private final Provider<TabManager> secondProvider;
    private final Provider<DrawingToolEditorStore> thirdProvider;
    private final Provider<LineStylePalette> fourthProvider;
    private final Provider<DrawingToolsRepository> fifthProvider;
    private final Provider<DrawingToolsAnalytics> sixthProvider;

    private SextupleProviderFactory(
            Provider<CoroutineScope> firstProvider,
            Provider<TabManager> secondProvider,
            Provider<DrawingToolEditorStore> thirdProvider,
            Provider<LineStylePalette> fourthProvider,
            Provider<DrawingToolsRepository> fifthProvider,
            Provider<DrawingToolsAnalytics> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public DrawingToolSettingsController get() {
        // Providers are resolved first to sixth in argument order on every call. A provider that
        // hands out fresh objects gives each controller its own scope, store and palette, while
        // one that returns a shared instance makes the controllers share it.
        return provideCombined(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get(),
                fifthProvider.get(),
                sixthProvider.get()
        );
    }

    public static SextupleProviderFactory create(
            Provider<CoroutineScope> provider1,
            Provider<TabManager> provider2,
            Provider<DrawingToolEditorStore> provider3,
            Provider<LineStylePalette> provider4,
            Provider<DrawingToolsRepository> provider5,
            Provider<DrawingToolsAnalytics> provider6) {
        // The numbered parameters map one-to-one onto firstProvider through sixthProvider; create
        // does nothing beyond calling the private constructor.
        return new SextupleProviderFactory(provider1, provider2, provider3, provider4, provider5, provider6);
    }

    public static DrawingToolSettingsController provideCombined(
            CoroutineScope scope1,
            TabManager manager2,
            DrawingToolEditorStore store3,
            LineStylePalette palette4,
            DrawingToolsRepository repository5,
            DrawingToolsAnalytics analytics6) {
        // The CoroutineScope passed first goes straight to the module method; nothing in this
        // class cancels it or keeps it beyond the call.
        return Preconditions.checkNotNullFromProvides(
                DrawingToolsModule.INSTANCE.createEditingDrawingToolUseCase(
                        scope1, manager2, store3, palette4, repository5, analytics6
                )
        );
    }
}

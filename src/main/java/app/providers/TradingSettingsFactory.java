/*
 * Assembles a DrawingToolSettingsViewModel from six drawing-tool collaborators by passing them to
 * DrawingToolsModule.INSTANCE.createDrawingToolEditingUseCase. The class is abstract and declares
 * no get(), so only the static provideTradingSettings is usable from here, and it holds no
 * providers or state.
 */
package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSettingsController;
import app.drawing.tools2.DrawingToolSync;
import app.drawing.tools2.SelectedToolTracker;
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolSettingsViewModel;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolIconProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TradingSettingsFactory implements Factory<DrawingToolSettingsViewModel> {
    public static DrawingToolSettingsViewModel provideTradingSettings(SelectedToolTracker selectedToolHolder, DrawingToolEditorStore drawingToolEditorStore, DrawingToolIconProvider drawingToolIconProvider, DrawingToolSettingsController drawingToolSettingsController, DrawingToolSync drawingToolSync, DrawingToolsAnalytics drawingToolsAnalytics) {
        // checkNotNull rejects a null view model from the module call with a NullPointerException.
        return Preconditions.checkNotNull(DrawingToolsModule.INSTANCE.createDrawingToolEditingUseCase(selectedToolHolder, drawingToolEditorStore, drawingToolIconProvider, drawingToolSettingsController, drawingToolSync, drawingToolsAnalytics));
    }
}

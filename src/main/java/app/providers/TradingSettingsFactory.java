package app.providers;

import app.drawing.tools2.DrawingToolEditorStore;
import app.drawing.tools2.DrawingToolSettingsController;
import app.drawing.tools2.DrawingToolSync;
import app.drawing.tools2.SelectedToolHolder;
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsEditingUseCase;
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolIconProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and without fields, so only the static method is used. It takes all six collaborators
 * directly rather than through providers.
 */
public abstract class TradingSettingsFactory implements Factory<DrawingSettingsEditingUseCase> {
    /**
     * Passes the six arguments unchanged and in the same order to
     * DrawingToolsModule.instance.createEditingUseCase.
     */
    public static DrawingSettingsEditingUseCase provideTradingSettings(SelectedToolHolder selectedToolHolder, DrawingToolEditorStore drawingToolEditorStore, DrawingToolIconProvider drawingToolIconProvider, DrawingToolSettingsController drawingToolSettingsController, DrawingToolSync drawingToolSync, DrawingToolsAnalytics drawingToolsAnalytics) {
        return Preconditions.checkNotNull(DrawingToolsModule.instance.createEditingUseCase(selectedToolHolder, drawingToolEditorStore, drawingToolIconProvider, drawingToolSettingsController, drawingToolSync, drawingToolsAnalytics));
    }
}

/*
 * Builds the drawing-settings controller and the mapper it depends on. Call
 * createDrawingToolsMapper first and pass its result into createDrawingSettings along with a scope
 * and Context.
 */
package app.providers

import android.content.Context
import app.providers.AppScope
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsMapper
import com.mimenex.trading.modules.trading.drawing.settings.drawingToolsSettingsDataStore

object DrawingSettingsFactory3 {
    fun createDrawingToolsMapper(): DrawingSettingsMapper {
        return DrawingSettingsMapper()
    }

    fun createDrawingSettings(
        scope: AppScope,
        context: Context,
        drawingToolsMapper: DrawingSettingsMapper,
    ): DrawingSettingsController {
        // The data store is read from the Context through the imported
        // drawingToolsSettingsDataStore extension, so the caller passes only the Context, not the
        // store itself.
        return DrawingSettingsController(
            scope = scope,
            drawingToolsMapper = drawingToolsMapper,
            drawingToolsSettingsDataStore = context.drawingToolsSettingsDataStore
        )
    }
}

/*
 * Wraps a DrawingSettingsController in a new DrawingToolsRepository; that controller is the
 * repository's only input here.
 */
package app.providers

import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

object DrawingToolsProviders {
    fun createDrawingToolsSettings(
        drawingToolsDataSource: DrawingSettingsController,
    ): DrawingToolsRepository =
        DrawingToolsRepository(drawingToolsDataSource)
}

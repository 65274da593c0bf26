/*
 * Coordinates drawing-tool actions for an asset. It exposes the screen model that the mapper
 * builds from the provider's tool types, and opens a deletion sheet on request. Creation first
 * reads the asset's limit flow, and when the limit is reached it runs selectCheapestTool before
 * creating the new tool.
 */
package app.drawing.limit

import app.chart.annotation2.Annotation2.LineKind
import app.chart.annotation2.DrawingToolTypesProvider
import app.drawing.tools2.DrawingToolPresenter
import app.sheet.SheetController
import com.mimenex.trading.modules.trading.drawing.deletion.DrawingToolsDeletionScreen
import kotlinx.coroutines.flow.first
import trading.drawing.DrawingToolSelector

class DrawingToolsPresenter2(
    private val sheetController: SheetController,
    private val drawingToolsMapper: DrawingToolsMapper,
    private val drawingToolTypesProvider: DrawingToolTypesProvider,
    private val creationDrawingToolUseCase: DrawingToolPresenter,
    private val drawingToolsLimitUseCase: DrawingLimitChecker,
    private val drawingToolsDeletionUseCase: DrawingToolSelector
) {

    /**
     * This is a getter, so it is rebuilt on every read and reflects the provider's current tool
     * types.
     */
    val drawingToolsScreen
        get() = drawingToolsMapper.mapToScreen(drawingToolTypesProvider.toolTypes)

    suspend fun createDrawingTool(drawingToolType: LineKind, assetId: Int) {
        checkLimitAndDelete(assetId)
        creationDrawingToolUseCase.createDrawingTool(drawingToolType, assetId)
    }

    fun requestDrawingToolDeletion(assetId: Int) {
        sheetController.showScreen(DrawingToolsDeletionScreen(assetId))
    }

    private suspend fun checkLimitAndDelete(assetId: Int) {
        // first() takes only the flow's first emission and suspends until one arrives.
        val drawingToolsLimitReached = drawingToolsLimitUseCase.observeLimitReached(assetId).first()
        if (drawingToolsLimitReached) {
            drawingToolsDeletionUseCase.selectCheapestTool(assetId)
        }
    }

}

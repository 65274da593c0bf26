package trading.drawing

import kotlinx.coroutines.flow.first
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

class DrawingToolSelector(
  private val drawingToolsRepository: DrawingToolsRepository,
) {

  suspend fun selectCheapestTool(assetId: Int) {
    // first() reads only the current emission, not later updates.
    val tools = drawingToolsRepository.drawingsFor(assetId).first()
    // Nothing is removed when the list is empty. Picks the earliest timestamp.
    val cheapest = tools.minByOrNull { it.timestamp } ?: return
    drawingToolsRepository.remove(assetId, cheapest)
  }

  suspend fun refreshCheapestTool(assetId: Int) {
    drawingToolsRepository.clear(assetId)
  }
}

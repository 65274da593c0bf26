package trading.drawing

import kotlinx.coroutines.flow.first
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

class DrawingToolSelector(
  private val drawingToolsRepository: DrawingToolsRepository,
) {

  suspend fun selectCheapestTool(assetId: Int) {
    // first() reads only the current emission, not later updates.
    val tools = drawingToolsRepository.drawingsFor(assetId).first()
    // minBy throws on an empty list. Picks the earliest timestamp.
    val cheapest = tools.minBy { it.timestamp }
    drawingToolsRepository.remove(assetId, cheapest)
  }

  suspend fun refreshCheapestTool(assetId: Int) {
    drawingToolsRepository.clear(assetId)
  }
}

/*
 * Turns the current asset into a stream of drawing tool lists, each paired with the set of tools
 * that are new since the previous list. flatMapLatest drops the old repository flow whenever the
 * asset changes. pairwise feeds (previous, new) pairs to diffTools, and distinctUntilChanged drops
 * repeated results.
 */
package app.drawing.annotations

import app.chart.annotation2.Annotation2
import solbeVia.pairwise
import app.tabs.TabManager
import app.trading.assets.Asset
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class DrawingToolChangeTracker(
    tabManager: TabManager,
    private val drawingToolsRepository: DrawingToolsRepository
) {

    val changes: Flow<DrawingToolsData> = tabManager.assetFlow
        .flatMapLatest { asset ->
            loadDrawingTools(asset)
        }
        .pairwise()
        .map { (prev, new) -> diffTools(prev, new) }
        .distinctUntilChanged()

    private fun diffTools(
        prevDrawingTools: List<Annotation2>?,
        newDrawingTools: List<Annotation2>
    ): DrawingToolsData {
        // Tools present now that were not present in the previous emission
        val addedDrawingTools = if (prevDrawingTools == null) {
            // With no previous list, every current tool counts as added.
            newDrawingTools
        } else {
            // subtract returns a set difference, so a tool equal to one already present is not
            // counted; for example, [A, B, C] minus [A, B] gives {C}.
            newDrawingTools subtract prevDrawingTools
        }

        return DrawingToolsData(
            newDrawingTools,
            addedDrawingTools.toSet()
        )
    }

    private fun loadDrawingTools(asset: Asset?): Flow<List<Annotation2>> {
        return if (asset == null) {
            // A missing asset yields one empty list, which keeps the flow emitting rather than
            // waiting for the repository.
            flowOf(emptyList())
        } else {
            drawingToolsRepository.drawingsFor(asset.id)
        }
    }

}

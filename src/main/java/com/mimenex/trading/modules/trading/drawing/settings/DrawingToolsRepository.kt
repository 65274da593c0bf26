/*
 * Forwards each per-asset change to a DrawingSettingsController and builds reads on its flow of
 * drawings keyed by asset id. The drawingsFor method narrows each emitted map to one asset's list,
 * and find looks up a drawing by id in the first such list. The repository keeps no state besides
 * the flow reference.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import app.chart.annotation2.Annotation2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class DrawingToolsRepository(
    private val drawingToolsDataSource: DrawingSettingsController
) {
    /**
     * Read once at construction, so every drawingsFor collection subscribes to this same flow.
     */
    private val drawingsByAsset: Flow<Map<Int, List<Annotation2>>> = drawingToolsDataSource.drawingsByAsset

    suspend fun clear(assetId: Int) {
        drawingToolsDataSource.clearAssetDrawings(assetId)
    }

    suspend fun add(assetId: Int, drawingTool: Annotation2) {
        drawingToolsDataSource.addDrawingTool(assetId, drawingTool)
    }

    suspend fun update(assetId: Int, drawingTool: Annotation2) {
        drawingToolsDataSource.updateDrawingTool(assetId, drawingTool)
    }

    /** Adds the drawing, or replaces the asset's stored drawing with the same id. */
    suspend fun saveDrawingTool(assetId: Int, drawingTool: Annotation2) {
        drawingToolsDataSource.saveDrawingTool(assetId, drawingTool)
    }

    suspend fun remove(assetId: Int, drawingTool: Annotation2) {
        drawingToolsDataSource.removeDrawingTool(assetId, drawingTool)
    }

    // Emits the drawings of one asset, or an empty list when it has none.
    fun drawingsFor(assetId: Int): Flow<List<Annotation2>> = object : Flow<List<Annotation2>> {
        // Each collector starts its own upstream collection, and every upstream map emits this
        // asset's list, even when only other assets changed.
        override suspend fun collect(collector: FlowCollector<List<Annotation2>>) {
            drawingsByAsset.collect { drawings ->
                collector.emit(drawings[assetId].orEmpty())
            }
        }
    }

    suspend fun find(assetId: Int, drawingToolId: Long): Annotation2? {
        // Suspends until the first emission, then stops collecting; returns null when no id
        // matches, e.g. 7 among ids 3 and 5.
        return drawingsFor(assetId).first().firstOrNull { it.id == drawingToolId }
    }
}

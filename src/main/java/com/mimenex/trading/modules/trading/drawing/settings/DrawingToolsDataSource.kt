package com.mimenex.trading.modules.trading.drawing.settings

import app.chart.annotation2.Annotation2

/**
 * Where the drawing tools of each asset are stored; DrawingSettingsController keeps them in the
 * drawing tools settings DataStore.
 */
interface DrawingToolsDataSource {
    suspend fun addDrawingTool(assetId: Int, drawingTool: Annotation2)

    suspend fun updateDrawingTool(assetId: Int, drawingTool: Annotation2)

    suspend fun removeDrawingTool(assetId: Int, drawingTool: Annotation2)
}

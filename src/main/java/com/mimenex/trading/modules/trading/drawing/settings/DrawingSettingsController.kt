/*
 * Stores chart drawings per asset in a DataStore and publishes them as a map from asset id to
 * annotations. Every write runs on the IO dispatcher inside a single updateData transform, which
 * picks a settings operation by the tool's concrete type. Readers see a write only when
 * drawingsByAsset re-emits the mapped settings. migrate replaces the whole store with the default
 * instance, and clearAssetDrawings passes one asset id to clearAssetLines.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import androidx.datastore.core.DataStore
import app.flow.mapping.Migratable
import app.chart.annotation2.Annotation2
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.VerticalLineDrawingTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted

/**
 * The scope is used only to share drawingsByAsset. The DataStore is the single source of the
 * drawings, and no copy of them is held outside the shared flow.
 */
class DrawingSettingsController(
    scope: CoroutineScope,
    private val drawingToolsMapper: DrawingSettingsMapper,
    private val drawingToolsSettingsDataStore: DataStore<DrawingToolsSettings>
) : Migratable, DrawingToolsDataSource {

    private val sourceName: String = "DrawingToolsDataSource"

    /**
     * Each DataStore emission goes through mapSettings. Subscribers see an empty map until the
     * first read of the store completes, so an empty value does not mean the store is empty.
     */
    val drawingsByAsset: Flow<Map<Int, List<Annotation2>>> = drawingToolsSettingsDataStore.data
        .map { drawingToolsMapper.mapSettings(it) }
        .stateIn(
            scope = scope,
            // Collected once for good: a collection (re)started during a write would miss that write.
            started = SharingStarted.Lazily,
            initialValue = emptyMap()
        )

    override suspend fun addDrawingTool(
        assetId: Int,
        drawingTool: Annotation2
    ) {
        // updateData suspends until the new settings are written, so callers resume only after the
        // change is persisted.
        withContext(Dispatchers.IO) {
            // The value of the when becomes the stored settings. The tool's class decides which
            // collection of lines is changed.
            drawingToolsSettingsDataStore.updateData { currentSettings ->
                when (drawingTool) {
                    is HorizontalLineDrawingTool -> currentSettings.addHorizontalLine(
                        assetId,
                        drawingTool.toHorizontalLine()
                    )

                    is VerticalLineDrawingTool -> currentSettings.addVerticalLine(
                        assetId,
                        drawingTool.toVerticalLine()
                    )

                    is TrendLineDrawingTool -> currentSettings.addTrendLine(
                        assetId,
                        drawingTool.toTrendLine()
                    )
                }
            }
        }
    }

    /**
     * The tool is matched by its concrete type. saveDrawingTool chooses between this update path
     * and the add path from what is already stored.
     */
    override suspend fun updateDrawingTool(
        assetId: Int,
        drawingTool: Annotation2
    ) {
        withContext(Dispatchers.IO) {
            drawingToolsSettingsDataStore.updateData { currentSettings ->
                when (drawingTool) {
                    is HorizontalLineDrawingTool -> currentSettings.updateHorizontalLine(
                        assetId,
                        drawingTool.toHorizontalLine()
                    )

                    is VerticalLineDrawingTool -> currentSettings.updateVerticalLine(
                        assetId,
                        drawingTool.toVerticalLine()
                    )

                    is TrendLineDrawingTool -> currentSettings.updateTrendLine(
                        assetId,
                        drawingTool.toTrendLine()
                    )
                }
            }
        }
    }

    /**
     * Only the tool's id is passed, and its kind selects the list. A horizontal and a trend line
     * with the same id are therefore removed independently.
     */
    override suspend fun removeDrawingTool(
        assetId: Int,
        drawingTool: Annotation2
    ) {
        withContext(Dispatchers.IO) {
            drawingToolsSettingsDataStore.updateData { currentSettings ->
                when (drawingTool) {
                    is HorizontalLineDrawingTool -> currentSettings.removeHorizontalLine(
                        assetId,
                        drawingTool.id
                    )

                    is VerticalLineDrawingTool -> currentSettings.removeVerticalLine(
                        assetId,
                        drawingTool.id
                    )

                    is TrendLineDrawingTool -> currentSettings.removeTrendLine(
                        assetId,
                        drawingTool.id
                    )
                }
            }
        }
    }

    /**
     * Adds the tool, or replaces the stored tool of the same kind and id, in one DataStore update,
     * so repeated saves of a tool being drawn never store it twice.
     */
    suspend fun saveDrawingTool(
        assetId: Int,
        drawingTool: Annotation2
    ) {
        withContext(Dispatchers.IO) {
            // Because the check runs on currentSettings inside the transform, DataStore applies
            // the check and the write as one serialized update, with no gap for another write
            // between them.
            drawingToolsSettingsDataStore.updateData { currentSettings ->
                val isStored = drawingToolsMapper.mapSettings(currentSettings)[assetId].orEmpty()
                    .any { it.id == drawingTool.id && it.type == drawingTool.type }
                when (drawingTool) {
                    is HorizontalLineDrawingTool -> if (isStored) {
                        currentSettings.updateHorizontalLine(assetId, drawingTool.toHorizontalLine())
                    } else {
                        currentSettings.addHorizontalLine(assetId, drawingTool.toHorizontalLine())
                    }

                    is VerticalLineDrawingTool -> if (isStored) {
                        currentSettings.updateVerticalLine(assetId, drawingTool.toVerticalLine())
                    } else {
                        currentSettings.addVerticalLine(assetId, drawingTool.toVerticalLine())
                    }

                    is TrendLineDrawingTool -> if (isStored) {
                        currentSettings.updateTrendLine(assetId, drawingTool.toTrendLine())
                    } else {
                        currentSettings.addTrendLine(assetId, drawingTool.toTrendLine())
                    }
                }
            }
        }
    }

    // Resets all stored drawings to the default settings.
    override suspend fun migrate() {
        // The transform ignores the current settings, so every asset's drawings are dropped.
        withContext(Dispatchers.IO) {
            drawingToolsSettingsDataStore.updateData {
                DrawingToolsSettings.getDefaultInstance()
            }
        }
    }

    suspend fun clearAssetDrawings(
        assetId: Int
    ) {
        // Only the given asset id is passed to clearAssetLines; the drawing kinds are not chosen
        // here.
        withContext(Dispatchers.IO) {
            drawingToolsSettingsDataStore.updateData { currentSettings ->
                currentSettings.clearAssetLines(assetId)
            }
        }
    }

    companion object
}

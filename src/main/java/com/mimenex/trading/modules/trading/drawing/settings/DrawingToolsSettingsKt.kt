/*
 * Keeps chart drawings for each asset in a protobuf-backed DataStore and edits them as immutable
 * values. Each settings message holds three maps from an asset id to a list wrapper: one for trend
 * lines, one for horizontal lines and one for vertical lines. The public add, remove and update
 * helpers rebuild the affected list, then pass it to a private setter that copies the whole
 * message with that map entry replaced. Nothing is written to disk here; each helper returns a new
 * message and leaves the receiver unchanged. clearAssetLines drops all three entries for an asset
 * at once.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.mimenex.trading.data.proto.serializers.DrawingToolsSettingsSerializer

/**
 * Data saved under one file name is not read back under another, so changing this loses stored
 * drawings.
 */
private const val DRAWING_TOOLS_SETTINGS_DATA_STORE_FILE_NAME = "drawing_tools_settings.pb"

/**
 * The dataStore delegate gives one instance per process for this file, so every Context reaches
 * the same store; the serializer converts between bytes and the message.
 */
val Context.drawingToolsSettingsDataStore: DataStore<DrawingToolsSettings> by dataStore(
    fileName = DRAWING_TOOLS_SETTINGS_DATA_STORE_FILE_NAME,
    serializer = DrawingToolsSettingsSerializer
)

/**
 * An asset with no map entry starts from an empty builder, so the first line creates the entry.
 * Ids are not checked, so adding a line whose id already exists keeps both lines.
 */
fun DrawingToolsSettings.addTrendLine(assetId: Int, line: DrawingToolsSettings.TrendLine): DrawingToolsSettings {
    val trendLines = (trendLinesMap[assetId]?.toBuilder() ?: DrawingToolsSettings.TrendLines.newBuilder())
        .addTrendLine(line)
        .build()
    return setTrendLines(assetId, trendLines)
}

fun DrawingToolsSettings.addHorizontalLine(assetId: Int, line: DrawingToolsSettings.HorizontalLine): DrawingToolsSettings {
    val horizontalLines = (horizontalLinesMap[assetId]?.toBuilder() ?: DrawingToolsSettings.HorizontalLines.newBuilder())
        .addHorizontalLine(line)
        .build()
    return setHorizontalLines(assetId, horizontalLines)
}

fun DrawingToolsSettings.addVerticalLine(assetId: Int, line: DrawingToolsSettings.VerticalLine): DrawingToolsSettings {
    val verticalLines = (verticalLinesMap[assetId]?.toBuilder() ?: DrawingToolsSettings.VerticalLines.newBuilder())
        .addVerticalLine(line)
        .build()
    return setVerticalLines(assetId, verticalLines)
}

/**
 * The asset must already have an entry, since getValue throws NoSuchElementException otherwise,
 * and a line with this id must exist, because indexOfFirst gives -1 when none does. Example: with
 * ids [10, 20, 30] under asset 7, id 20 gives index 1 and the entry becomes [10, 30]. An emptied
 * list stays as an entry; only clearAssetLines removes it.
 */
fun DrawingToolsSettings.removeTrendLine(assetId: Int, id: Long): DrawingToolsSettings {
    val lineIndex = trendLinesMap.getValue(assetId).trendLinesList.indexOfFirst { it.id == id }

    val trendLines = trendLinesMap.getValue(assetId).toBuilder()
        .removeTrendLine(lineIndex)
        .build()

    return setTrendLines(assetId, trendLines)
}

/**
 * Uses the same lookup as removeTrendLine, so only the first line with a matching id is removed.
 */
fun DrawingToolsSettings.removeHorizontalLine(assetId: Int, id: Long): DrawingToolsSettings {
    val lineIndex = horizontalLinesMap.getValue(assetId).horizontalLinesList.indexOfFirst { it.id == id }

    val linesId = horizontalLinesMap.getValue(assetId).toBuilder()
        .removeHorizontalLine(lineIndex)
        .build()

    return setHorizontalLines(assetId, linesId)
}

fun DrawingToolsSettings.removeVerticalLine(assetId: Int, id: Long): DrawingToolsSettings {
    val lineIndex = verticalLinesMap.getValue(assetId).verticalLinesList.indexOfFirst { it.id == id }

    val line = verticalLinesMap.getValue(assetId).toBuilder()
        .removeVerticalLine(lineIndex)
        .build()

    return setVerticalLines(assetId, line)
}

/**
 * The line is replaced in place, so it keeps its position in the list. It is matched by the passed
 * line's id, so this call cannot change an id. The same preconditions as the remove helpers apply.
 */
fun DrawingToolsSettings.updateTrendLine(assetId: Int, line: DrawingToolsSettings.TrendLine): DrawingToolsSettings {
    val lineIndex = trendLinesMap.getValue(assetId).trendLinesList.indexOfFirst { it.id == line.id }
    val trendLines = trendLinesMap.getValue(assetId).toBuilder()
        .setTrendLine(lineIndex, line)
        .build()

    return setTrendLines(assetId, trendLines)
}

fun DrawingToolsSettings.updateHorizontalLine(assetId: Int, line: DrawingToolsSettings.HorizontalLine): DrawingToolsSettings {
    val lineIndex = horizontalLinesMap.getValue(assetId).horizontalLinesList.indexOfFirst { it.id == line.id }

    val horizontalLines = horizontalLinesMap.getValue(assetId).toBuilder()
        .setHorizontalLine(lineIndex, line)
        .build()

    return setHorizontalLines(assetId, horizontalLines)
}

fun DrawingToolsSettings.updateVerticalLine(assetId: Int, line: DrawingToolsSettings.VerticalLine): DrawingToolsSettings {
    val lineIndex = verticalLinesMap.getValue(assetId).verticalLinesList.indexOfFirst { it.id == line.id }

    val line = verticalLinesMap.getValue(assetId).toBuilder()
        .setVerticalLine(lineIndex, line)
        .build()

    return setVerticalLines(assetId, line)
}

/**
 * Rebuilding through toBuilder keeps the other maps and entries; put replaces any existing list
 * for the asset id.
 */
private fun DrawingToolsSettings.setHorizontalLines(assetId: Int, horizontalLines: DrawingToolsSettings.HorizontalLines): DrawingToolsSettings {
    return toBuilder()
        .putHorizontalLines(assetId, horizontalLines)
        .build()
}

private fun DrawingToolsSettings.setVerticalLines(assetId: Int, verticalLines: DrawingToolsSettings.VerticalLines): DrawingToolsSettings {
    return toBuilder()
        .putVerticalLines(assetId, verticalLines)
        .build()
}

private fun DrawingToolsSettings.setTrendLines(assetId: Int, trendLines: DrawingToolsSettings.TrendLines): DrawingToolsSettings {
    return toBuilder()
        .putTrendLines(assetId, trendLines)
        .build()
}

/**
 * Removing a key that a map lacks does nothing, so this also works for assets with no drawings.
 */
fun DrawingToolsSettings.clearAssetLines(assetId: Int): DrawingToolsSettings {
    return toBuilder()
        .removeTrendLines(assetId)
        .removeHorizontalLines(assetId)
        .removeVerticalLines(assetId)
        .build()
}

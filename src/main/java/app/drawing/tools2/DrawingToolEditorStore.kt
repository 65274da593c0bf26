/*
 * Holds the drawing tool editor state in a state flow that starts as null, and exposes it both as
 * whole editor data and as a derived flow of just the tool. Point, thickness, style and color
 * edits go through the drawingTool setter, which stamps the tool with the current time and writes
 * a copy of the editor data back into the flow. Edits have no effect until
 * setDrawingToolEditorData has supplied data, and clearEditorData sets the state back to null.
 */
package app.drawing.tools2

import delegates.asDelegate
import app.chart.annotation2.Annotation2
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.withChartPoints
import app.chart.annotation2.withLineStyle
import app.chart.annotation2.withTimeUpdated
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class DrawingToolEditorStore {
  private val editorDataMutable = MutableStateFlow<DrawingToolEditorData?>(null)
  private val editorDataFlow: Flow<DrawingToolEditorData?> = editorDataMutable

  private val drawingToolFlow: Flow<Annotation2?> = DrawingToolFlow(editorDataFlow)

  /**
   * JvmName renames the private setter so that on the JVM it does not clash with the public
   * setDrawingToolEditorData(DrawingToolEditorData), which has the same name and signature.
   */
  @set:JvmName("storeDrawingToolEditorData") var drawingToolEditorData by editorDataMutable.asDelegate()
    private set

  var drawingTool: Annotation2?
    get() = drawingToolEditorData?.drawingTool
    private set(value) {
      updateDrawingTool(value)
    }

  private fun updateDrawingTool(drawingTool: Annotation2?) {
    // A null tool is ignored, so this setter never clears the tool; if editor data is null, the
    // copy also yields null and the state stays null.
    drawingTool?.let { dt ->
      val updated = dt.withTimeUpdated(System.currentTimeMillis())
      drawingToolEditorData = drawingToolEditorData?.copy(drawingTool = updated)
    }
  }

  fun clearEditorData() {
    drawingToolEditorData = null
  }

  fun getEditorDataFlow(): Flow<DrawingToolEditorData?> = editorDataFlow

  fun getDrawingToolFlow(): Flow<Annotation2?> = drawingToolFlow

  fun setStage(stage: DrawingToolEditorData.EditorStage) {
    drawingToolEditorData = drawingToolEditorData?.copy(stage = stage)
  }

  fun setDrawingToolEditorData(drawingToolEditorData: DrawingToolEditorData) {
    this.drawingToolEditorData = drawingToolEditorData
  }

  fun updatePoints(chartPoint1: ChartPoint, chartPoint2: ChartPoint?) {
    // With no current tool the safe call yields null, and the setter drops it, so nothing changes.
    drawingTool = drawingTool?.withChartPoints(chartPoint1, chartPoint2)
  }

  fun setThickness(thicknessDp: Float) {
    drawingTool = drawingTool?.withLineStyle(thicknessDp = thicknessDp)
  }

  fun setLineStyle(lineStyle: StrokeStyle) {
    drawingTool = drawingTool?.withLineStyle(lineStyle = lineStyle)
  }

  fun setColor(color: Int) {
    drawingTool = drawingTool?.withLineStyle(color = color)
  }

  // Emits the drawing tool of every editor data value of the upstream flow.
  private class DrawingToolFlow(private val upstream: Flow<DrawingToolEditorData?>) :
      Flow<Annotation2?> {
    override suspend fun collect(collector: FlowCollector<Annotation2?>) {
      upstream.collect(DrawingToolCollector(collector))
    }

    private class DrawingToolCollector<T>(private val collector: FlowCollector<Annotation2?>) :
        FlowCollector<T> {
      override suspend fun emit(value: T) {
        // This unchecked cast holds because collect only wraps an upstream of
        // DrawingToolEditorData?.
        val d = value as DrawingToolEditorData?
        collector.emit(d?.drawingTool)
      }
    }
  }
}

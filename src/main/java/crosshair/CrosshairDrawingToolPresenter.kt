/*
 * Turns the editor store's stream of editor data into a stream of crosshair display settings, and
 * passes chart points to the creation use case while a tool is being created. modifierFlow wraps
 * the store's flow in a custom Flow. Its collector runs each upstream value through the private
 * onEmit, which asks the mapper for a full or an empty modifier, and sends the result downstream.
 * distinctUntilChanged then drops consecutive results that are equal by CrosshairModifierVO's
 * equals. handleChartPoint does not use the flow: it reads the store's current data at the moment
 * of the call.
 */
package crosshair

import app.chart.annotation2.ChartPoint
import app.drawing.tools2.DrawingToolEditorData
import app.drawing.tools2.DrawingToolEditorData.EditorStage
import app.drawing.tools2.DrawingToolEditorData.EditMode
import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.tools2.DrawingToolPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class CrosshairDrawingToolPresenter(
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val crosshairModifierMapper: CrosshairModifierMapper,
    private val creationDrawingToolUseCase: DrawingToolPresenter,
) {

    /**
     * The flow is built during construction and is given this. That works because onEmit only
     * touches crosshairModifierMapper, which is a constructor property and is therefore already
     * set.
     */
    val modifierFlow: Flow<CrosshairModifierVO> =
        CrosshairModifierFlow(
            upstream = drawingToolEditorController.getEditorDataFlow(),
            presenter = this,
        ).distinctUntilChanged()

    /**
     * A point is forwarded only if the store currently holds data in CREATION mode. When the data
     * is null, mode is null and the comparison is false, so the point is dropped.
     */
    fun handleChartPoint(chartPoint: ChartPoint) {
        val drawingToolEditorData = drawingToolEditorController.drawingToolEditorData
        if (drawingToolEditorData?.mode == EditMode.CREATION) {
            creationDrawingToolUseCase.updateChartPoint(chartPoint = chartPoint)
        }
    }

    /**
     * Delegates without checking the mode, unlike handleChartPoint.
     */
    fun finishCreation() {
        creationDrawingToolUseCase.finishCurrentDrawing()
    }

    private fun onEmit(
        drawingToolEditorData: DrawingToolEditorData?,
    ): CrosshairModifierVO {
        val mode = drawingToolEditorData?.mode
        // Touches are allowed only in EDITING mode. With null data, mode is null, so this is
        // false.
        val isAnnotationTouchesAllowed = mode == EditMode.EDITING
        // Examples: mode CREATION gives toModifierVO with touches false, and EDITING mode at stage
        // Dragging gives toModifierVO with touches true. Null data and every other case give the
        // empty modifier.
        return when {
            drawingToolEditorData == null ->
                crosshairModifierMapper.emptyModifier(isAnnotationTouchesAllowed = isAnnotationTouchesAllowed)

            drawingToolEditorData.isCreationOrDragging() ->
                crosshairModifierMapper.toModifierVO(
                    drawingToolEditorData = drawingToolEditorData,
                    isAnnotationTouchesAllowed = isAnnotationTouchesAllowed)

            else ->
                crosshairModifierMapper.emptyModifier(isAnnotationTouchesAllowed = isAnnotationTouchesAllowed)
        }
    }

    // The crosshair is shown while a tool is being created or dragged.
    private fun DrawingToolEditorData.isCreationOrDragging(): Boolean {
        return mode == EditMode.CREATION || stage == EditorStage.Dragging
    }

    /**
     * A cold flow: each collect call starts a fresh collection of upstream and maps values only
     * while that collection runs.
     */
    private class CrosshairModifierFlow(
        private val upstream: Flow<DrawingToolEditorData?>,
        private val presenter: CrosshairDrawingToolPresenter,
    ) : Flow<CrosshairModifierVO> {

        override suspend fun collect(collector: FlowCollector<CrosshairModifierVO>) {
            upstream.collect(
                CrosshairModifierCollector(
                    collector = collector,
                    presenter = presenter,
                )
            )
        }

        class CrosshairModifierCollector(
            private val collector: FlowCollector<CrosshairModifierVO>,
            private val presenter: CrosshairDrawingToolPresenter,
        ) : FlowCollector<DrawingToolEditorData?> {

            /**
             * The mapping runs in the collecting coroutine before the value is passed on, so any
             * exception from the mapper reaches the downstream collector.
             */
            override suspend fun emit(value: DrawingToolEditorData?) {
                val modifier = presenter.onEmit(value)
                collector.emit(modifier)
            }
        }
    }
}

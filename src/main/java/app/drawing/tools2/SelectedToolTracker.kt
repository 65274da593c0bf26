/*
 * Reports whether the editor store holds a drawing tool, both as a direct check and as a flow.
 * SelectedToolFlow wraps the store's tool flow and, on each collection, wraps the collector in a
 * mapper that emits true for a non-null tool and false for null. distinctUntilChanged then drops
 * repeated values, so switching from one tool straight to another emits nothing new.
 */
package app.drawing.tools2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import app.chart.annotation2.Annotation2

class SelectedToolTracker(
    private val drawingToolEditorController: DrawingToolEditorStore,
) {
    // Maps the edited tool to whether any tool is selected.
    private class SelectedToolFlow(
        private val source: Flow<Annotation2?>,
        private val tracker: SelectedToolTracker,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val mapping = ToolSelectionMapper<Annotation2?>(collector, tracker)
            source.collect(mapping)
        }

        private class ToolSelectionMapper<T>(
            private val collector: FlowCollector<Boolean>,
            private val tracker: SelectedToolTracker,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The mapper is created with T as Annotation2?, so this cast matches the element
                // type of the source flow.
                collector.emit(tracker.isToolSelected(value as Annotation2?))
            }
        }
    }

    private fun isToolSelected(tool: Annotation2?): Boolean = tool != null

    fun hasSelectedTool(): Boolean = isToolSelected(drawingToolEditorController.drawingTool)

    val selectedToolFlow: Flow<Boolean> =
        SelectedToolFlow(drawingToolEditorController.getDrawingToolFlow(), this)
            .distinctUntilChanged()
}

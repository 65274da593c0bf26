/*
 * Keeps the chart annotations for the current asset's drawing tools in step with tool changes and
 * with the drawing tool editor state. While `drawingToolAnnotations` is collected, two coroutines
 * run in `scope`. One rebuilds the per-tool holders from
 * `currentAssetDrawingToolsRepository.changes`. The other re-applies editable and selected flags
 * from the editor data and saves the edited tool. Holder state lives in `annotationsHoldersState`,
 * and the public flow flattens it.
 */
package app.drawing.annotations

import app.chart.annotation2.Annotation2
import app.chart.drawing.DrawingToolAnnotation
import app.drawing.tools2.DrawingToolEditorData
import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.annotations.DrawingToolAnnotationsHolder
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository
import flowutils.onStartAndCompletion
import flowutils.subscribedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class DrawingToolAnnotationsController(
    private val scope: CoroutineScope,
    private val drawingToolAnnotationsFactory: DrawingToolItemFactory,
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val currentAssetDrawingToolsRepository: DrawingToolChangeTracker,
    private val drawingToolsRepository: DrawingToolsRepository,
) {

    /**
     * One holder per drawing tool id, each owning the annotation objects drawn for that tool.
     */
    private val annotationsHoldersState = MutableStateFlow<List<DrawingToolAnnotationsHolder>>(emptyList())

    /**
     * Both collectors are launched when collection starts. On completion every child of `scope` is
     * cancelled, not only these two, and the holders are reset to empty.
     */
    private val annotationsHoldersFlow: Flow<List<DrawingToolAnnotationsHolder>> = annotationsHoldersState
        .onStartAndCompletion(
            onStart = {
                collectAssetDrawingTools()
                observeDrawingToolEditor()
            },
            onCompletion = {
                // Stop the collectors started in onStart so a new subscription can start them again
                scope.coroutineContext.cancelChildren()
                drawingToolAnnotationsHolders = emptyList()
            }
        )

    /**
     * Bound to `annotationsHoldersState` through the `subscribedValue` delegate, so assigning a
     * new list here is what feeds `annotationsHoldersFlow`.
     */
    private var drawingToolAnnotationsHolders: List<DrawingToolAnnotationsHolder> by subscribedValue(annotationsHoldersState)

    /**
     * All holders' annotations in holder order, with consecutive equal lists dropped.
     */
    val drawingToolAnnotations = annotationsHoldersFlow.map { flattenAnnotations(it) }
        .distinctUntilChanged()

    private fun observeDrawingToolEditor() {
        scope.launch {
            // Every change replaces the whole holder list.
            currentAssetDrawingToolsRepository.changes.collect { drawingToolData ->
                updateDrawingToolsAnnotationsHolders(drawingToolData)
            }
        }
    }

    private fun collectAssetDrawingTools() {
        scope.launch {
            // On each editor emission, selection is recomputed for every existing annotation. A
            // null value only updates flags and saves nothing.
            drawingToolEditorController.getEditorDataFlow()
                .collect { drawingToolEditorData ->
                    flattenAnnotations(drawingToolAnnotationsHolders)
                        .forEach { annotation ->
                            updateAnnotationSelection(annotation, drawingToolEditorData)
                        }

                    if (drawingToolEditorData != null) {
                        drawingToolsRepository.saveDrawingTool(
                            assetId = drawingToolEditorData.assetId,
                            drawingTool = drawingToolEditorData.drawingTool
                        )
                    }
                }
        }
    }

    private fun updateDrawingToolsAnnotationsHolders(drawingToolsData: DrawingToolsData) {
        // Holders are rebuilt in `allDrawingTools` order, so a tool missing from that list loses
        // its holder.
        val annotationsHolders = mutableListOf<DrawingToolAnnotationsHolder>()
        drawingToolsData.allDrawingTools.forEach { drawingTool ->
            val annotations = annotationsFor(drawingTool)
            // Only tools in `updatedDrawingTools` are refreshed from the tool and re-selected.
            // Other reused annotations keep their current state.
            if (drawingToolsData.updatedDrawingTools.contains(drawingTool)) {
                annotations.forEach { annotation ->
                    annotation.updateFromTool(drawingTool)
                    updateAnnotationSelection(annotation, drawingToolEditorController.drawingToolEditorData)
                }
            }
            annotationsHolders.add(DrawingToolAnnotationsHolder(drawingTool.id, annotations))
        }
        drawingToolAnnotationsHolders = annotationsHolders
    }

    private fun updateAnnotationSelection(
        annotation: DrawingToolAnnotation,
        drawingToolEditorData: DrawingToolEditorData?
    ) {
        // Null editor data still counts as editable, because null is not CREATION. In CREATION
        // mode every annotation becomes non-editable and unselected.
        val isEditable = drawingToolEditorData?.mode != DrawingToolEditorData.EditMode.CREATION
        annotation.isEditable = isEditable
        // Selected only when ids match and the annotation is editable. For example, tool 7 being
        // edited in a non-creation mode selects only the annotations whose `drawingToolId` is 7.
        annotation.isSelected = (annotation.drawingToolId == drawingToolEditorData?.drawingTool?.id)
                && isEditable
    }

    /**
     * Reusing an existing holder's list keeps the same annotation instances across updates. The
     * factory runs only for tools that have no holder yet.
     */
    private fun annotationsFor(drawingTool: Annotation2): List<DrawingToolAnnotation> =
        findAnnotationsHolder(drawingTool.id) ?: fallbackAnnotations(drawingTool)

    /**
     * Linear search; with duplicate ids the first holder wins.
     */
    private fun findAnnotationsHolder(drawingToolId: Long): List<DrawingToolAnnotation>? =
        drawingToolAnnotationsHolders.find { it.id == drawingToolId }?.annotations

    private fun fallbackAnnotations(drawingTool: Annotation2): List<DrawingToolAnnotation> =
        drawingToolAnnotationsFactory.createItems(drawingTool)

    private fun flattenAnnotations(annotationsHolders: List<DrawingToolAnnotationsHolder>) =
        annotationsHolders
            .flatMap { it.annotations }
}

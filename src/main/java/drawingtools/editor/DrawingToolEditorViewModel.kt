/*
 * Shows a panel state for the drawing tool being edited and routes the panel's button events. When
 * the container is created, it collects the editor store's tool flow, wraps each new non-null tool
 * in a DrawingToolsPanelState and publishes it as container state. Colour, thickness and line-type
 * events call the settings controller directly, while delete runs inside an orbit intent that
 * removes the tool and reports its type to analytics.
 */
package drawingtools.editor

import androidx.lifecycle.ViewModel
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.tools2.DrawingToolSettingsController
import app.drawing.tools2.DrawingToolSync
import app.drawing.tools.DrawingToolsEvent
import app.drawing.tools.DrawingToolsPanelState
import app.drawing.tools.DrawingToolsPanelUiStateMapper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import app.store.Result2

class DrawingToolEditorViewModel internal constructor(
    internal val uiStateMapper: DrawingToolsPanelUiStateMapper,
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val editingDrawingToolUseCase: DrawingToolSettingsController,
    private val closingDrawingToolEditorUseCase: DrawingToolSync,
    private val drawingToolsAnalytics: DrawingToolsAnalytics
) : ViewModel(), ContainerHost<Result2<DrawingToolsPanelState>, DrawingToolsEvent> {

    // The store starts observing the edited drawing tool as soon as it is created.
    override val container: Container<Result2<DrawingToolsPanelState>, DrawingToolsEvent> =
        createStore(this, onCreate = { subscribeToEditor() })

    /**
     * Each read returns the constructor's uiStateMapper instance itself, not a mapped state.
     */
    internal val uiState get() = uiStateMapper

    /**
     * The settings calls run synchronously on the caller's thread; only the delete path is
     * launched as a container intent.
     */
    fun handleIntent(intent: DrawingToolsEvent) {
        // Delete clicks go through closeEditor, which removes the current tool.
        when (intent) {
            is DrawingToolsEvent.OnColorButtonClick -> editingDrawingToolUseCase.updateFillColor()
            is DrawingToolsEvent.OnThicknessButtonClick -> editingDrawingToolUseCase.updateLineWidth()
            is DrawingToolsEvent.OnLineTypeButtonClick -> editingDrawingToolUseCase.updateLineStyleFromTool()
            is DrawingToolsEvent.OnDeleteButtonClick -> closeEditor()
        }
    }

    private fun subscribeToEditor() {
        intent {
            // distinctUntilChanged skips repeated equal tools and mapNotNull drops nulls, so
            // emissions A, A, null, B publish only A then B, and a null leaves the last state in
            // place.
            drawingToolEditorController.getDrawingToolFlow()
                .distinctUntilChanged()
                .mapNotNull { tool -> tool?.let { DrawingToolsPanelState(it) } }
                .collectStates(this)
        }
    }

    private fun closeEditor() {
        intent {
            // When removeCurrentToolAndGetType returns null, no analytics event is sent; only a
            // returned type is tracked.
            closingDrawingToolEditorUseCase.removeCurrentToolAndGetType()?.let {
                // The type that was tracked comes from the removal call itself, so it belongs to
                // the tool that was just removed.
                drawingToolsAnalytics.trackDeleteTool(it)
            }
        }
    }
}

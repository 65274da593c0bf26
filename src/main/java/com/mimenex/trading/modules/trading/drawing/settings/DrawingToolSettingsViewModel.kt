/*
 * Exposes drawing-tool settings to a screen and forwards its editing actions. The settings flow
 * merges the edited tool with the selected-tool flow through the icon provider's buildState. The
 * editing methods call the settings controller. Closing removes the current tool through the sync
 * object before reporting the deletion to analytics.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.tools2.DrawingToolSettingsController
import app.drawing.tools2.DrawingToolSync
import app.drawing.tools2.SelectedToolUseCase
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Holds no mutable state of its own; every value comes from the injected collaborators.
 */
class DrawingToolSettingsViewModel(
    drawingToolEditorEnabledUseCase: SelectedToolUseCase,
    drawingToolEditorController: DrawingToolEditorStore,
    private val drawingToolsSettingsMapper: DrawingToolIconProvider,
    private val editingDrawingToolUseCase: DrawingToolSettingsController,
    private val closingDrawingToolEditorUseCase: DrawingToolSync,
    private val drawingToolsAnalytics: DrawingToolsAnalytics,
) {


    // Rebuilds the settings whenever the edited tool or the editor's enabled state changes.
    val settings: Flow<DrawingToolsSettingsVO> =
        combine(
            drawingToolEditorController.getDrawingToolFlow(),
            drawingToolEditorEnabledUseCase.selectedToolFlow,
            drawingToolsSettingsMapper::buildState,
        )

    /**
     * Returns whatever the controller's updateFillColor returns.
     */
    fun startEditing() = editingDrawingToolUseCase.updateFillColor()

    /**
     * Suspends until the removal returns, so the deletion is tracked only after it completes.
     */
    suspend fun handleClosing() {
        // A null result skips the analytics call entirely.
        closingDrawingToolEditorUseCase.removeCurrentToolAndGetType()?.let {
            drawingToolsAnalytics.trackDeleteTool(it)
        }
    }

    /**
     * Uses the same controller as startEditing and cancelEditing.
     */
    fun stopEditing() = editingDrawingToolUseCase.updateLineWidth()

    /**
     * No editing flag is kept here between these calls.
     */
    fun cancelEditing() = editingDrawingToolUseCase.updateLineStyleFromTool()
}

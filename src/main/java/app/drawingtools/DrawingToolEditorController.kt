/*
 * Saves the drawing tool being edited when the user presses back or when the selected asset
 * changes. The back-press poller is registered in onCreate and removed in onPause. onResume starts
 * collecting asset changes in scope, and onStop cancels that scope.
 */
package app.drawingtools

import app.drawing.tools2.DrawingToolSync
import drawing.SelectedToolUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.trading.lifecycle.TradingLifecycleObserver
import app.auth.popup.AssetSelector

class DrawingToolEditorController(
    private val scope: CoroutineScope,
    private val tabManager: AssetSelector,
    private val lanterelOnBackPressedHandler: LanterelOnBackPressedHandler,
    private val drawingToolEditorEnabledUseCase: SelectedToolUseCase,
    private val closingDrawingToolEditorUseCase: DrawingToolSync,
) : TradingLifecycleObserver {

    /**
     * Returns whether a tool was selected, so the back handler knows the press was used. The save
     * runs later in scope and may still be running when this returns.
     */
    private fun onBackPressed(): Boolean {
        val close = drawingToolEditorEnabledUseCase.hasSelectedTool()
        if (close) {
            scope.launch {
                closingDrawingToolEditorUseCase.saveCreatedTool()
            }
        }
        return close
    }

    override fun onCreate() = lanterelOnBackPressedHandler.addPoller(::onBackPressed)

    override fun onPause() = lanterelOnBackPressedHandler.removePoller(::onBackPressed)

    override fun onResume() = observeTradingTools()

    /**
     * Cancelling the context's Job stops the asset collection and any save still pending.
     */
    override fun onStop() = scope.coroutineContext.cancel()

    // Closes the open editor whenever the selected asset or its trading tool changes.
    private fun observeTradingTools() {
        // A null asset maps to the pair (null, null). distinctUntilChanged drops a repeat of the
        // same pair, but the first pair after resume still goes through, so a selected tool may be
        // saved right away.
        tabManager.assetFlow
            .map { it?.id to it?.misaRex }
            .distinctUntilChanged()
            .filter { drawingToolEditorEnabledUseCase.hasSelectedTool() }
            .onEach {
                closingDrawingToolEditorUseCase.saveCreatedTool()
            }
            .launchIn(scope)
    }
}

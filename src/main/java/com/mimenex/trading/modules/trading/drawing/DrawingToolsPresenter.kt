/*
 * Drives the drawing tools sheet. On attach it shows the interactor's tool list. Clicks are first
 * recorded in analytics and then passed to the interactor, which creates or deletes drawing tools
 * for a given asset id.
 */
package com.mimenex.trading.modules.trading.drawing

import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.common.analitycs.TradingAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import drawingtools.ui.DrawingToolAdapterItem
import interactor.DrawingToolsInteractor
import sheet.SheetController

class DrawingToolsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val drawingToolsInteractor: DrawingToolsInteractor,
    private val tradingAnalytics: TradingAnalytics,
    private val drawingToolsAnalytics: DrawingToolsAnalytics,
) : AsyncPresenter<DrawingToolsFragment>(coroutineScopeFactory) {

    override fun attachView(view: DrawingToolsFragment, isFirstCreation: Boolean) {
        super.attachView(view, isFirstCreation)
        view.showDrawingTools(drawingToolsInteractor.drawingToolsScreen)
        // The open event is tracked only on first creation, so later re-attaches of the view are
        // not counted again.
        if (isFirstCreation) {
            tradingAnalytics.trackOpenDrawingTools()
        }
    }

    fun onDrawingToolClick(item: DrawingToolAdapterItem, assetId: Int) {
        // Selection is tracked right away on the caller's thread, before the coroutine starts.
        drawingToolsAnalytics.trackSelectTool(item.drawingToolType)
        launch {
            drawingToolsInteractor.createDrawingTool(item.drawingToolType, assetId)
            // Runs only after createDrawingTool returns inside the presenter's coroutine, so the
            // sheet is notified after the tool exists.
            sheetController.trackToolsClick()
        }
    }

    fun onAssetSelected(
        assetId: Int,
    ) {
        // The delete-all analytics event is recorded before the deletion request is sent for this
        // asset.
        drawingToolsAnalytics.trackDeleteAllClick()
        drawingToolsInteractor.requestDrawingToolDeletion(assetId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing beyond the base presenter's cleanup runs on view teardown.
    }
}

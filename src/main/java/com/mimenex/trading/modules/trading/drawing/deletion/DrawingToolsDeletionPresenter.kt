/*
 * Records the delete-all confirm click in analytics immediately, then, inside the presenter's
 * coroutine scope, calls refreshCheapestTool with the asset id and afterwards trackToolsClick on
 * the sheet controller.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import app.mvp.ScopeProvider
import sheet.SheetController
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import trading.drawing.DrawingToolSelector

class DrawingToolsDeletionPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val deletionUseCase: DrawingToolSelector,
    private val analytics: DrawingToolsAnalytics,
) : AsyncPresenter<DrawingToolsDeletionFragment>(coroutineScopeFactory) {

    fun deleteDrawings(selectedAsset: Int) {
        analytics.trackDeleteAllConfirmClick()
        launchInScope {
            deletionUseCase.refreshCheapestTool(selectedAsset)
            // Runs only after refreshCheapestTool returns without throwing.
            sheetController.trackToolsClick()
        }
    }
}

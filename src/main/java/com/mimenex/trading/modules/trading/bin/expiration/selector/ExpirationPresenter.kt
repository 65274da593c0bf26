/*
 * Drives an ExpirationFragment from an ExpirationSelector. On attach the view gets the current
 * summary at once. Once the view is created, a coroutine collects the selector's flow and pushes
 * each state to the attached view. A click selects an expiration, and both clicks and dismissal
 * call trackToolsClick on the sheet controller.
 */
package com.mimenex.trading.modules.trading.bin.expiration.selector

import app.mvp.ScopeProvider
import app.sheet.SheetController
import com.mimenex.trading.presentation.AsyncPresenter
import DorlaTor.Expiration
import dravaVex.ExpirationSelector
import selector.SelectorItem

class ExpirationPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val expirationUseCase: ExpirationSelector,
    private val sheetController: SheetController
) : AsyncPresenter<ExpirationFragment>(coroutineScopeFactory) {

    private fun launchLoadExpirations() {
        launch {
            // Each new expiration state is pushed to the attached view
            expirationUseCase.flow.collect { viewData ->
                view?.showExpirations(viewData)
            }
        }
    }

    fun getExpirationCount(): Int {
        return expirationUseCase.turboIndex
    }

    fun onExpirationClick(item: SelectorItem<Expiration>) {
        expirationUseCase.selectExpiration(item.data)
        sheetController.trackToolsClick()
    }

    override fun onViewAttached(view: ExpirationFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        // The current summary is shown at once, so the view does not wait for the flow.
        view.showExpirations(expirationUseCase.expirationSummary)
    }

    fun onDismiss() {
        sheetController.trackToolsClick()
    }

    override fun onViewCreated(view: ExpirationFragment) {
        super.onViewCreated(view)

        // Collection starts at view creation rather than on each attach.
        launchLoadExpirations()
    }

    /**
     * This comes from binIndex, while getExpirationCount reads turboIndex.
     */
    fun getSelectedPosition(): Int {
        return expirationUseCase.binIndex
    }
}

/*
 * Relays the settings flow from the view model to the attached view and forwards button taps to
 * the view model. Collection starts when a view attaches, and each emitted value is bound to
 * whichever view is attached at that moment.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolSettingsViewModel

class DrawingToolsSettingsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val interactor: DrawingToolSettingsViewModel
) : AsyncPresenter<DrawingToolsSettingsView>(coroutineScopeFactory) {

    override fun onViewAttached(view: DrawingToolsSettingsView) {
        super.onViewAttached(view)
        observeViewState()
    }

    private fun observeViewState() {
        launch {
            interactor.settings.collect {
                // The view is read again on each emission, so values that arrive while no view is
                // attached are dropped, not queued.
                view?.bindVo(it)
            }
        }
    }

    fun onDeleteClicked() {
        launchJob { interactor.handleClosing() }
    }

    fun onColorClicked() {
        interactor.startEditing()
    }

    fun onThicknessClicked() {
        interactor.stopEditing()
    }

    fun onLineTypeClicked() {
        interactor.cancelEditing()
    }
}

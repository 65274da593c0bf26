/*
 * Drives a QuaveVikFragment from the interactor's state. Binding pushes one freshly built state,
 * and attaching starts a coroutine that collects the interactor's state flow into the view.
 * loadCallbacks runs the callback work under a handler that reports ticket failures. refresh and
 * stopPolling both only signal dismissal, and destruction logs the opened event.
 */
package com.mimenex.trading.modules.support.callback

import app.mvp.ScopeProvider
import app.quavevik.QuaveVikViewModel
import reporting.ErrorReporter
import app.support.zendesk.ZendeskTicketException
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.CoroutineExceptionHandler

class QuaveVikPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val quaveVikInteractor: QuaveVikViewModel
) : AsyncPresenter<QuaveVikFragment>(coroutineScopeFactory) {

    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler { e ->
        // Ticket failures are reported; any other exception is rethrown.
        if (e is ZendeskTicketException) {
            ErrorReporter.report(e)
        } else {
            throw e
        }
    }

    override fun onBindView(
        view: QuaveVikFragment,
        isFirstCreation: Boolean
    ) {
        super.onBindView(view, isFirstCreation)

        val state = quaveVikInteractor.buildViewState()
        view.updateState(state)
    }

    override fun onViewAttached(view: QuaveVikFragment) {
        super.onViewAttached(view)
        launchStateObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        quaveVikInteractor.logQuaveVikOpened()
    }

    fun loadCallbacks() {
        // Running under exceptionHandler means a ZendeskTicketException from the callback wait is
        // reported instead of propagating.
        launch(exceptionHandler) {
            quaveVikInteractor.awaitAndLaunchCallback()
        }
    }

    fun refresh() {
        quaveVikInteractor.onCallbackDismissed()
    }

    fun stopPolling() {
        quaveVikInteractor.onCallbackDismissed()
    }

    private fun launchStateObserver() {
        launch {
            // view is read on each emission and may be null, in which case that state is skipped.
            quaveVikInteractor.getState().collect { state ->
                view?.updateState(state)
            }
        }
    }
}

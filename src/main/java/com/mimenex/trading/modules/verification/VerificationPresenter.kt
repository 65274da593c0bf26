/*
 * Drives the verification screen by connecting the verification model and label provider to the
 * attached view. On first creation the presenter shows loading and asks the model to refresh. On
 * every attachment it starts two collectors that push document state and label updates to the
 * view. The refresh result is not used directly, so the screen changes only through the observed
 * state flow.
 */
package com.mimenex.trading.modules.verification

import app.mvp.ScopeProvider
import app.network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import com.mimenex.trading.modules.verification.VerificationState
import app.verification.VerificationLabelProvider
import app.verification.VerificationLabelVO
import com.mimenex.trading.presentation.AsyncPresenter
import document.verification.DocumentVO
import kotlinx.coroutines.CoroutineExceptionHandler

class VerificationPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val verificationUseCase: VerificationViewModel,
    private val verificationScreenPurposeLabelUseCase: VerificationLabelProvider,
) :
    AsyncPresenter<VerificationFragment>(coroutineScopeFactory) {

    // API and request failures are shown on the view and reported; anything else is rethrown
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler {
        when (it) {
            is ApiException,
            is RequestException -> {
                view?.showError()
                ErrorReporter.log(it)
            }
            else -> throw it
        }
    }

    /**
     * Maps each state to view calls; a null view makes every call a no-op.
     */
    private fun setDocumentsState(state: VerificationState) {
        when (state) {
            VerificationState.EmptyState -> view?.showEmpty()
            VerificationState.LoadingState -> view?.showLoading()
            is VerificationState.DataState -> {
                // Switches the view to its data layout before handing over the document list.
                view?.showData()
                view?.showDocuments(state.docs)
            }
        }
    }

    private fun loadDocuments() {
        launchLoadingJob(exceptionHandler) {
            verificationUseCase.refresh()
        }
    }

    private fun setLabel(label: VerificationLabelVO) {
        view?.showLabel(label)
    }

    override fun onViewAttached(view: VerificationFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // Refresh runs only on first creation, so reattaching does not refetch.
        if (isFirstCreation) {
            view.showLoading()
            loadDocuments()
        }
    }

    override fun onViewAttached(view: VerificationFragment) {
        super.onViewAttached(view)
        // Each flow gets its own coroutine because collect suspends until its flow ends, so one
        // coroutine could not collect both.
        launch {
            verificationUseCase
                .observeState()
                .collect { setDocumentsState(it) }
        }
        launch {
            verificationScreenPurposeLabelUseCase
                .labelFlow
                .collect { setLabel(it) }
        }
    }

    /**
     * Only the selected document's id reaches the model.
     */
    fun onLabelSelected(item: DocumentVO) {
        verificationUseCase.openDocument(item.id)
    }
}

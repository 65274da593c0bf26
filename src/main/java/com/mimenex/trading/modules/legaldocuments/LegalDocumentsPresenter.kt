/*
 * Loads the agreement or privacy text for the attached fragment's document type and shows it, with
 * loading and error states. Each load runs in a coroutine launched with the presenter's exception
 * handler. The view is read null-safely at each step, so a view detached mid-load skips the
 * remaining updates.
 */
package com.mimenex.trading.modules.legaldocuments

import android.text.Spanned
import com.mimenex.trading.presentation.AsyncPresenter
import legal.consent.LegalDocumentType
import legal.consent.PrivacyAgreementPresenter
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import app.network.ApiException2
import app.network.RequestException
import app.auth.popup.ProcessingException

class LegalDocumentsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val legalDocumentsUseCase: PrivacyAgreementPresenter
) : AsyncPresenter<LegalDocumentsFragment>(coroutineScopeFactory) {

    // Known loading failures are shown and reported; anything else is rethrown.
    private val exceptionHandler = createPresenterExceptionHandler { throwable ->
        if (throwable is ApiException2 ||
            throwable is RequestException ||
            throwable is ProcessingException) {
            view?.showError()
            ErrorReporter.log(throwable)
        } else {
            throw throwable
        }
    }

    override fun onViewAttached(view: LegalDocumentsFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        // This runs on every attach, not only on first creation, so reattaching the view reloads
        // the document.
        loadDocument(view.legalDocument)
    }

    fun loadDocument(legalDocument: LegalDocumentType) {
        launch(exceptionHandler) {
            view?.showLoading()

            // If this throws, showDocument and hideLoading are skipped, and the handler's
            // showError is the last view call.
            val documentText = fetchDocumentText(legalDocument)
            view?.showDocument(documentText)

            view?.hideLoading()
        }
    }

    private suspend fun fetchDocumentText(legalDocument: LegalDocumentType): Spanned {
        // The when has no else branch, so it must cover every document type; adding a type
        // requires a branch here.
        return when (legalDocument) {
            LegalDocumentType.AGREEMENT -> legalDocumentsUseCase.loadAgreementText()
            LegalDocumentType.PRIVACY -> legalDocumentsUseCase.loadPrivacyText()
        }
    }

}

/*
 * Turns the repository's document stream into screen states and routes a tapped document to the
 * matching screen by its status. observeState maps every emission of the repository's
 * documentsStateFlow through buildState. refresh only asks the repository to load documents again.
 * openDocument looks the id up in the repository's current document list and then either launches
 * verification or pushes a failed-verification tab.
 */
package com.mimenex.trading.modules.verification

import com.mimenex.trading.data.types.VerifiableDocument
import verification.VerificationViewModel as VerifiableDocumentsRepository
import app.fullscreen.NavigationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.verification.FailedVerificationTab
import app.verification.VerificationDocumentMapper
import app.verification.isIdentityOrLivenessDocument
import app.verification2.VerificationType
import verification.nav.VerificationNavigator

class VerificationViewModel(private val verifiableDocumentsRepository: VerifiableDocumentsRepository,
                            private val documentsMapper: VerificationDocumentMapper,
                            private val fullscreenController: NavigationController,
                            private val verifierLauncher: VerificationNavigator) {

    fun observeState(): Flow<VerificationState> {
        return verifiableDocumentsRepository.documentsStateFlow
                .map { buildState(it) }
    }

    fun openDocument(id: Int) {
        // An unknown id, or a null document list, ends the call with no navigation.
        val doc = verifiableDocumentsRepository.documents?.find { it.id == id } ?: return
        // Status 3 or 6 launches verification, and status 5 opens the failed-verification tab; any
        // other status does nothing.
        when (doc.statusId) {
            3,
            6 ->
                verifierLauncher.openVerification(doc)
            5 -> {
                navigateToStep(doc)
            }
        }
    }

    private fun navigateToStep(doc: VerifiableDocument) {
        // Identity or liveness documents pick the IDENTITY tab; every other document falls to
        // PAYMENT_METHOD.
        val type = when (doc.isIdentityOrLivenessDocument()) {
            true -> VerificationType.IDENTITY
            false -> VerificationType.PAYMENT_METHOD
        }
        fullscreenController.pushScreen(FailedVerificationTab(type))
    }

    suspend fun refresh() {
        verifiableDocumentsRepository.loadDocuments()
    }

    /**
     * A null list gives LoadingState and an empty list gives EmptyState, so only a non-empty list
     * reaches the mapper.
     */
    private fun buildState(docs: List<VerifiableDocument>?): VerificationState {
        return when {
            docs == null -> VerificationState.LoadingState
            docs.isEmpty() -> VerificationState.EmptyState
            else -> VerificationState.DataState(documentsMapper.mapToItems(docs))
        }
    }
}

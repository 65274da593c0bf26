/*
 * Turns the view model's stream of document lists into label values that say whether a label is
 * visible and what it reads. labelFlow drops null document states and wraps the rest in LabelFlow.
 * Each time LabelFlow is collected, it passes every list through buildLabel to the downstream
 * collector. buildLabel picks a string resource through an ordered series of checks and resolves
 * it with the application context.
 */
package app.verification

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.VerifiableDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import verification.VerificationViewModel

class VerificationLabelProvider(
    verifiableDocumentsRepository: VerificationViewModel,
    private val appContext: Context
) {

    /** Maps every emitted document list to the label built for it. */
    class LabelFlow(
        private val source: Flow<List<VerifiableDocument>>,
        private val provider: VerificationLabelProvider
    ) : Flow<VerificationLabelVO> {

        override suspend fun collect(collector: FlowCollector<VerificationLabelVO>) {
            // Each call starts a fresh collection of source, so every collector of labelFlow gets
            // its own sequence of labels.
            source.collect(LabelCollector(collector, provider))
        }

        private class LabelCollector(
            private val collector: FlowCollector<VerificationLabelVO>,
            private val provider: VerificationLabelProvider
        ) : FlowCollector<List<VerifiableDocument>> {

            override suspend fun emit(value: List<VerifiableDocument>) {
                collector.emit(provider.buildLabel(value))
            }
        }
    }

    val labelFlow: Flow<VerificationLabelVO> = LabelFlow(
        verifiableDocumentsRepository.documentsStateFlow.filterNotNull(),
        this
    )

    private fun buildLabel(documents: List<VerifiableDocument>): VerificationLabelVO {
        // The order of checks matters. The identity check wins over the payment check, and both
        // come before allApproved, so a list only reaches the hidden case when neither earlier
        // check fires.
        val resId: Int? = when {
            needsIdentityVerification(documents) -> R.string.you_need_identity_verification
            needsPaymentVerification(documents) -> R.string.you_need_payment_verification
            documents.allApproved() -> null
            else -> R.string.you_need_to_go_through_verification
        }
        // A null resource ID hides the label and leaves its text empty.
        return VerificationLabelVO(
            isVisible = resId != null,
            label     = resId?.let { appContext.getString(it) } ?: ""
        )
    }

    /** All identity documents are approved, but some document is not. */
    private fun needsPaymentVerification(documents: List<VerifiableDocument>): Boolean {
        val identityDocs = documents.filter { it.isIdentityOrLivenessDocument() }
        return identityDocs.allApproved() &&
                documents.hasNotApproved()
    }

    /**
     * True when the collection is empty or contains only identity documents
     * AND some of them are not yet approved.
     */
    private fun needsIdentityVerification(documents: List<VerifiableDocument>): Boolean {
        // all returns true for an empty list, so for an empty list the result depends only on
        // hasNotApproved.
        val onlyIdentityDocs = documents.all { it.isIdentityOrLivenessDocument() }
        return onlyIdentityDocs && documents.hasNotApproved()
    }
}

/*
 * Turns document-list and verification-status updates into one document-verification popup. The
 * two flows are combined into a list status. Repeats, and the status already saved in preferences,
 * are dropped. Each new status is saved and mapped to a popup type, and that type replaces any
 * differing popup of the same kind. start launches this pipeline in the given scope, and stop
 * cancels that scope's context.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import app.auth.popup.PopupPreferences
import app.popup.ZalriTorPopupType
import app.popup.PopupType
import app.popup.ZalriTorPopupData
import app.providers3.PopupManager
import app.verification.containsRejectedOrExpired
import app.verification.isApprovedIdentityOrLiveness
import app.verification.isIdentityOrLivenessDocument
import app.verification.isSubmittedIdentityOrLiveness
import app.verification.isSubmittedOtherDocument
import com.mimenex.trading.data.types.VerifiableDocument
import zalritor.ZalriTorItemFactory
import zalritor.ZalriTorListStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import verification.VerificationState
import verification.UserVerificationTracker
import verification.VerificationViewModel

internal class ZalriTorPopupController(
    private val scope: CoroutineScope,
    private val popupsInteractor: PopupManager,
    private val popupPrefs: PopupPreferences,
    private val verificationStatusRepository: UserVerificationTracker,
    private val verifiableDocumentsRepository: VerificationViewModel,
    private val zalriTorPopupMapper: ZalriTorItemFactory,
) : PopupPresenter {

    /**
     * The filter reads the saved status before onEach overwrites it, so a status equal to the last
     * persisted one never produces a popup, even if it was saved in an earlier run. Statuses the
     * mapper turns into null are skipped.
     */
    private fun observePopupType() =
        combine(
            flow = verifiableDocumentsRepository.documentsStateFlow.filterNotNull().distinctUntilChanged(),
            flow2 = verificationStatusRepository.statusFlow,
            transform = ::getZalriTorListStatus
        )
            .distinctUntilChanged()
            .filterNotNull()
            .filter { it != popupPrefs.lastZalriTorListStatus }
            .onEach { popupPrefs.lastZalriTorListStatus = it }
            .mapNotNull(zalriTorPopupMapper::createItem)
            .distinctUntilChanged()

    private fun getZalriTorListStatus(
        documents: List<VerifiableDocument>,
        status: VerificationState?,
    ): ZalriTorListStatus? = when (status) {
        // APPROVED gives DONE only when the saved status is not INITIAL. For example, a saved
        // INITIAL gives null, which filterNotNull drops, so nothing is saved or shown.
        VerificationState.APPROVED ->
            if (popupPrefs.lastZalriTorListStatus != ZalriTorListStatus.INITIAL) {
                ZalriTorListStatus.DONE
            } else {
                null
            }

        // The checks run in order and the first match wins. An empty list gives null. Any
        // submitted identity or liveness document gives REQUEST, even if another document is
        // rejected. Only after that does a rejected or expired document give FAIL.
        VerificationState.REQUESTED -> {
            val identityDocuments = documents.filter { it.isIdentityOrLivenessDocument() }

            when {
                documents.isEmpty() -> null
                documents.any { it.isSubmittedIdentityOrLiveness() } -> ZalriTorListStatus.REQUEST
                documents.containsRejectedOrExpired() -> ZalriTorListStatus.FAIL
                identityDocuments.isNotEmpty() -> {
                    // CONTINUE needs every identity or liveness document approved and at least one
                    // other document submitted. Any other case here gives PENDING.
                    if (identityDocuments.all { it.isApprovedIdentityOrLiveness() }) {
                        if (documents.any { it.isSubmittedOtherDocument() }) {
                            ZalriTorListStatus.CONTINUE
                        } else {
                            ZalriTorListStatus.PENDING
                        }
                    } else {
                        ZalriTorListStatus.PENDING
                    }
                }
                else -> ZalriTorListStatus.PENDING
            }
        }

        else -> null
    }

    /**
     * A shown doc-verification popup of the same type is left as it is. A different one is removed
     * before the new popup is shown. The cast requires any DOC_VERIFICATION popup to be
     * ZalriTorPopupData, or it throws ClassCastException.
     */
    private fun addOrReplacePopup(popupType: ZalriTorPopupType) {
        popupsInteractor
            .findPopupByType(PopupType.DOC_VERIFICATION)
            ?.let { currentPopup ->
                if ((currentPopup as ZalriTorPopupData).zalriTorPopupType == popupType) {
                    return
                } else {
                    popupsInteractor.removePopup(currentPopup)
                }
            }
        popupsInteractor.showPopup(ZalriTorPopupData(popupType))
    }

    override fun start() {
        // Collection runs until the scope is cancelled, and each emitted popup type goes through
        // addOrReplacePopup.
        scope.launch { observePopupType().collect { addOrReplacePopup(it) } }
    }

    override fun stop() {
        // This cancels the whole scope, not just the collecting job, so calling start again
        // afterwards does not resume collection.
        scope.coroutineContext.cancel()
    }
}

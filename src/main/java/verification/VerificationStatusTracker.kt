/*
 * Watches a documents flow and starts a profile sync when the lowest status among identity or
 * liveness documents becomes 7. start seeds the last known status from the current document list
 * and then collects the flow in the given scope, so a status that is already 7 when seeded does
 * not count as a change. stop cancels the whole scope, including anything else launched in it.
 */
package verification

import app.profile.ProfileSyncManager
import app.verification.isIdentityOrLivenessDocument
import com.mimenex.trading.data.types.VerifiableDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

/**
 * Tracks the lowest status of identity/liveness documents and triggers a profile sync when that
 * status changes to 7.
 */
class VerificationStatusTracker(
    private val scope: CoroutineScope,
    private val authManager: ProfileSyncManager,
    private val verifiableDocumentsRepository: VerificationViewModel
) {
    private var lastStatusId: Int? = null

    fun start() {
        scope.launch {
            lastStatusId = verifiableDocumentsRepository.documents?.computeMinStatusIdOf()

            loadDocuments()
        }
    }

    fun stop() {
        scope.coroutineContext.cancel()
    }

    private suspend fun loadDocuments() {
        verifiableDocumentsRepository.documentsStateFlow
            .filterNotNull()
            .collect { documents ->
                val identityStatus = documents.computeMinStatusIdOf()
                if (isNewlyVerified(identityStatus)) {
                    authManager.startSync()
                }
                lastStatusId = identityStatus
            }
    }

    private fun List<VerifiableDocument>.computeMinStatusIdOf(): Int? {
        return filter { it.isIdentityOrLivenessDocument() }.minOfOrNull { it.statusId }
    }

    private fun isNewlyVerified(identityStatus: Int?): Boolean {
        // For example, 5 then 7 triggers a sync, 7 then 7 does not, and null then 7 does.
        return lastStatusId != identityStatus && identityStatus != null &&
            identityStatus == 7
    }
}

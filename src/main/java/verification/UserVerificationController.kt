package verification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reporting.ErrorReporter

/**
 * Keeps the user's verification status and documents current while trading: follows the socket
 * events from [refresh] to [reset] and reloads both before a trade is prepared, so the verification
 * prompts see fresh data.
 */
class UserVerificationController(
    private val ioScope: CoroutineScope,
    private val verifiableDocumentsRepository: VerificationViewModel,
    private val verificationStatusRepository: UserVerificationTracker,
    private val userVerificationDataLoader: UserVerificationDataLoader,
) {
    private var loadJob: Job? = null

    fun refresh() {
        // The tracker subscribes to the verification socket events in stop().
        verificationStatusRepository.stop()
        reload()
    }

    fun reset() {
        loadJob?.cancel()
        // ... and unsubscribes and forgets the status in start().
        verificationStatusRepository.start()
        verifiableDocumentsRepository.clearDocuments()
    }

    fun checkVerification() = reload()

    fun startVerification() = reload()

    // A newer reload replaces a running one; a failed load keeps the data already shown.
    private fun reload() {
        loadJob?.cancel()
        loadJob = ioScope.launch {
            try {
                verificationStatusRepository.refreshStatus()
                if (!userVerificationDataLoader.isLegacyMode()) verifiableDocumentsRepository.loadDocuments()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorReporter.log(e)
            }
        }
    }
}

/*
 * Reports 1 while the tracked verification state is REQUESTED and 0 otherwise, for the
 * VERIFICATION settings entry. getSortOrder reads the current state once, while observeCount emits
 * the mapped value for each state the tracker's flow emits.
 */
package app.verification

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.map
import verification.UserVerificationTracker
import verification.VerificationState

class VerificationStatusMapper(
        private val verificationStatusRepository: UserVerificationTracker
) : SettingsItem {

    override val type = SettingsSection.VERIFICATION

    private val statusFlow = verificationStatusRepository.statusFlow.map { toStatusCode(it) }

    override fun getSortOrder() = toStatusCode(verificationStatusRepository.statusFlow.value)

    override fun observeCount() = statusFlow

    /**
     * A null state also maps to 0.
     */
    private fun toStatusCode(status : VerificationState?) : Int {
        return when (status) {
            VerificationState.REQUESTED -> 1
            else -> 0
        }
    }
}

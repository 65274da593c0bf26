/*
 * Decides whether the education prompt may be shown. shouldShowPrompt reads the current user
 * status and passes it to isPromptAllowed, which requires the chat flag or a non-free status, a
 * non-empty education host and loaded, non-empty tags.
 */
package app.education

import NorraFen.RemoteConfig
import app.flags.FeatureFlags
import app.status.StatusUseCase
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree

class EducationPromptGate(
    private val featureToggle: FeatureFlags,
    private val remoteConfigLoader: RemoteConfig,
    private val statusUseCase: StatusUseCase,
    private val educationRepository: EducationRepository
) {

    private fun isPromptAllowed(status: UserStatus?): Boolean {
        // isTagsNotLoaded is checked before educationTags because that getter throws while tags
        // are null, and && short-circuits so the throwing read is skipped.
        return (featureToggle.isChatEnabled() || (status != null && status.isNotFree))
            && remoteConfigLoader.educationHost.isNotEmpty()
            && !educationRepository.isTagsNotLoaded
            && educationRepository.educationTags.isNotEmpty()
    }

    fun shouldShowPrompt(): Boolean {
        return isPromptAllowed(status = statusUseCase.getUserStatus())
    }

}

package app.reviewmode

import NorraFen.RemoteConfig
import app.profile.UserProfileManager
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.ProfileModeType
import com.mimenex.trading.data.types.modeType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ReviewerModeChecker(
    private val remoteConfigLoader: RemoteConfig,
    private val profileRepository: UserProfileManager,
) {

    val isNotReviewer: Boolean
        get() = !isCurrentUserReviewer

    /**
     * Reads the current profile once; a null profile counts as not a reviewer unless config forces
     * the mode.
     */
    val isCurrentUserReviewer: Boolean
        get() = isReviewerModeEnabled(remoteConfigLoader = remoteConfigLoader, profileRepository.passportProfile)

    /**
     * Each read builds a new flow; it starts from the config in force (configFlow only tells of
     * later changes), and repeated equal results are dropped.
     */
    val reviewerModeFlow: Flow<Boolean>
        get() = combine(
            remoteConfigLoader.configFlow.onStart { emit(remoteConfigLoader) },
            profileRepository.passportProfileState,
            ::isReviewerModeEnabled,
        ).distinctUntilChanged()

    val notReviewerModeFlow: Flow<Boolean>
        get() = reviewerModeFlow.map {
            !it
        }

    // Reviewer mode is on when remote config forces it or the profile belongs to a reviewer.
    private fun isReviewerModeEnabled(remoteConfigLoader: RemoteConfig, profile: PassportProfile?): Boolean =
        remoteConfigLoader.isReviewerModeEnabled() || profile?.modeType == ProfileModeType.REVIEWER
}

/** The other names the callers give the reviewer-mode check. */
typealias ReviewerModeAvailabilityUseCase = ReviewerModeChecker
typealias ReviewModeUseCase = ReviewerModeChecker

/*
 * Holds everything the marathon screen renders as one immutable snapshot. Null fields mean that
 * section has nothing to show, and the two nested enums choose the banner variant and the join
 * button variant.
 */
package app.marathon

import app.marathon.ui.MarathonHeaderVO
import app.marathon.ui.MarathonPrize
import app.marathon.ui.MarathonPrizes
import app.marathon.ui.SprintListVO

data class MarathonUiState(
    val isLoading: Boolean,
    val marathonHeaderVO: MarathonHeaderVO,
    val bannerState: MarathonBannerState?,
    val buttonState: MarathonButtonState?,
    val sprintListVO: SprintListVO?,
    val userScore: Long?,
    val isLeaderboardVisible: Boolean,
    val marathonGrandPrizeVOs: List<MarathonPrize>?,
    val marathonPrizesVO: MarathonPrizes,
    val isJoinAnimationVisible: Boolean,
) {
    enum class MarathonBannerState {
        INVITED_TO_FINAL,
        MARATHON_ENDED,
    }

    enum class MarathonButtonState {
        JOIN,
        LOADING,
    }
}

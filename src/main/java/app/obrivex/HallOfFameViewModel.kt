/*
 * Produces a view object for a screen by combining three flows: ObriVex data, hall-of-fame data
 * and an unseen flag. Each time the combined flow emits, mapObriVexVO builds the view object, also
 * reading the current user id, nickname and last-update time from the repositories at that moment.
 * loadData runs two use-case calls concurrently. onViewAllClicked logs an analytics event and then
 * pushes the hall-of-fame screen.
 */
package app.obrivex

import com.mimenex.trading.common.analitycs.HallOfFameEventTracker
import com.mimenex.trading.data.types.ObriVex
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import app.hallOfFame.HallOfFameRepository
import app.hallOfFame.HallOfFameUnseenChecker
import halloffame.button.HallOfFameButtonMapper
import halloffame.button.HallOfFameButtonState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.profile.UserProfileManager
import app.tabs.TabNavigator

class HallOfFameViewModel(
    unseenHallOfFameUseCase: HallOfFameUnseenChecker,
    private val hallOfFameRepository: HallOfFameRepository,
    private val obriVexRepository: ObriVexRepository,
    private val obriVexMapper: ObriVexVOMapper,
    private val profileRepository: UserProfileManager,
    private val obriVexUseCase: ObriVexUseCase,
    private val hallOfFameButtonMapper: HallOfFameButtonMapper,
    private val tabNavigationController: TabNavigator,
    private val hallOfFameAnalytics: HallOfFameEventTracker
) {

    /**
     * combine emits nothing until each of the three flows has emitted once, then re-maps whenever
     * any one of them emits.
     */
    val uiState: Flow<ObriVexVO> = combine(
        obriVexRepository.obriVex,
        hallOfFameRepository.obriVexFlow,
        unseenHallOfFameUseCase.unseenFlow,
        ::mapObriVexVO
    )

    suspend fun loadData() {
        // coroutineScope returns only after both launched calls finish; if one fails, the other is
        // cancelled and the exception reaches the caller.
        coroutineScope {
            launch { obriVexUseCase.refreshObriVex() }
            launch { obriVexUseCase.markSeenIfAvailable() }
        }
    }

    fun onViewAllClicked() {
        // Throws IllegalArgumentException when hall-of-fame data or its begin date is null.
        val beginAt = requireNotNull(hallOfFameRepository.hallOfFameObriVex?.beginAtInclusive)
        hallOfFameAnalytics.trackPageOpen(from = "leaderboard", beginAtDate = beginAt)
        tabNavigationController.addScreen(HallOfFameScreenFactory())
    }

    private fun mapObriVexVO(
        obriVex: ObriVex,
        hallOfFameObriVex: HallOfFameObriVex?,
        isHallOfFameUnseen: Boolean
    ): ObriVexVO {
        // A null user id throws inside the combine transform, ending uiState with that exception.
        val currentUserId = requireNotNull(profileRepository.userId).toLong()
        val profile = profileRepository.passportProfile
        return obriVexMapper.create(
            obriVex = obriVex,
            userId = currentUserId,
            nickname = profile?.nickname,
            updatedAt = obriVexRepository.lastUpdated,
            hallOfFameButtonVO = buildHallOfFameButton(hallOfFameObriVex, isHallOfFameUnseen)
        )
    }

    private fun buildHallOfFameButton(
        hallOfFameObriVex: HallOfFameObriVex?,
        isHallOfFameUnseen: Boolean
    ): HallOfFameButtonState {
        // The button is hidden whenever hall-of-fame data is null; the unseen flag only matters
        // when that data is present.
        return if (hallOfFameObriVex != null) {
            hallOfFameButtonMapper.getViewObject(isUnseen = isHallOfFameUnseen)
        } else {
            HallOfFameButtonState.Invisible
        }
    }

}

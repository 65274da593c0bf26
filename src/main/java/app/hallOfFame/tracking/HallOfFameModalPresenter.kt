/*
 * Shows the hall-of-fame-reached sheet when the modal is due and the current user appears in a top
 * list of the current period. launchModalObserver combines the need-to-show flag, the non-null
 * hall of fame data and the non-null profile, and buildScreenIfNeeded turns each combination into
 * a screen or null. Each screen reaches showModalAndSaveState, which replaces the sheet and stores
 * the period's begin date in the repository. cancelCoroutines stops the observer.
 */
package app.hallOfFame.tracking

import app.hallOfFame.HallOfFameRepository
import app.profile.UserProfileManager
import app.sheet.SheetController
import app.obrivex.HallOfFameReachedScreen
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import app.navigation.FragmentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HallOfFameModalPresenter(
    private val scope: CoroutineScope,
    private val sheetController: SheetController,
    private val hallOfFameNeedShowModalUseCase: HallOfFameNeedShowModalUseCase,
    private val hallOfFameRepository: HallOfFameRepository,
    private val profileRepository: UserProfileManager,
) {

    fun cancelCoroutines() {
        // Cancelling the context cancels the scope's job, so anything launched in this scope
        // afterwards is cancelled at once.
        scope.coroutineContext.cancel()
    }

    fun launchModalObserver() {
        scope.launch {
            // Nothing is emitted until all three sources have emitted at least once, and a null
            // from buildScreenIfNeeded is dropped before collect.
            combine(
                hallOfFameNeedShowModalUseCase.getNeedShowModalFlow(),
                hallOfFameRepository.obriVexFlow.filterNotNull(),
                profileRepository.getPassportProfileState().filterNotNull(),
                ::buildScreenIfNeeded,
            ).filterNotNull().collect(::showModalAndSaveState)
        }
    }

    private fun buildScreenIfNeeded(
        needShowHallOfFameModalFlow: Boolean,
        hallOfFameObriVex: HallOfFameObriVex,
        profile: PassportProfile,
    ): FragmentScreen? {
        return if (!needShowHallOfFameModalFlow) null
        else {
            // The profile id is turned into a string so it can be compared with the string userId
            // entries.
            return if (hallOfFameObriVex.containsUser(profile.id.toString())) {
                HallOfFameReachedScreen()
            } else null
        }
    }

    // Shows the modal and remembers the period it was shown for, so it appears once per period.
    private fun showModalAndSaveState(screen: FragmentScreen) {
        sheetController.replaceScreen(screen)
        val beginAtInclusive = hallOfFameRepository.hallOfFameObriVex?.beginAtInclusive
        // This reads the repository's current value rather than the value passed through combine,
        // and a null value is stored as the string "null".
        hallOfFameRepository.lastShownHallOfFameModalBeginDate = beginAtInclusive.toString()
    }

    // True if the user is in any of the deals count, win rate or turnover top lists.
    private fun HallOfFameObriVex.containsUser(userId: String): Boolean {
        (this.maxDealsCountObriVex + this.maxWinRateObriVex + this.maxTurnoverObriVex).forEach {
            // The first match returns, so a user who appears in several lists is counted once.
            if (userId == it.userId) return true
        }
        return false
    }
}

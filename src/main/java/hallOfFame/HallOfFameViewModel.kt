/*
 * Turns the repository's hall-of-fame stream into screen objects, marking each non-null value as
 * seen before mapping it with the current user's id. It also gives a one-off snapshot of the
 * current value, a refresh that goes through the use case, and an analytics call that needs a
 * loaded value.
 */
package hallOfFame

import app.hallOfFame.HallOfFameRepository
import app.hallOfFame.HallOfFameUnseenChecker
import app.profile.UserProfileManager
import app.obrivex.ObriVexUseCase
import com.mimenex.trading.common.analitycs.HallOfFameEventTracker
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import kotlinx.coroutines.flow.*

class HallOfFameViewModel(
    private val obriVexUseCase: ObriVexUseCase,
    private val hallOfFameMapper: HallOfFameScreenFactory,
    private val hallOfFameRepository: HallOfFameRepository,
    private val unseenHallOfFameUseCase: HallOfFameUnseenChecker,
    private val profileRepository: UserProfileManager,
    private val hallOfFameAnalytics: HallOfFameEventTracker,
) {

    // Null values are dropped, so collectors get nothing until data exists.
    val items: Flow<HallOfFameScreenVO> =
        hallOfFameRepository
            .obriVexFlow
            .filterNotNull()
            .onEach(unseenHallOfFameUseCase::markHallOfFameSeen)
            .map { mapObriVex(it) }

    suspend fun refreshObriVex() {
        obriVexUseCase.markSeenIfAvailable()
    }

    fun trackHallOfFameOpened() {
        // requireNotNull throws if no value is loaded or its start is null, so call this only
        // after data arrives.
        val beginAt = requireNotNull(hallOfFameRepository.hallOfFameObriVex?.beginAtInclusive)
        hallOfFameAnalytics.trackInfoShown(beginAt)
    }

    // Returns null while the repository holds no value.
    fun getCurrentItem(): HallOfFameScreenVO? {
        return hallOfFameRepository.hallOfFameObriVex?.let { mapObriVex(it) }
    }

    // The profile id is read on every mapping, not cached.
    private fun mapObriVex(traders: HallOfFameObriVex): HallOfFameScreenVO =
        hallOfFameMapper.toScreenVO(hallOfFameObriVex = traders, userId = profileRepository.requirePassportProfile().id)
}

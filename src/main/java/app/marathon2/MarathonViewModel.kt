/*
 * Gives the marathon screen access to MarathonRepository. Event fetches are sent the user's status
 * and passport registration country, and stage progress is exposed as a flow. The current event is
 * read directly from the repository's marathonEvent. getCurrentStage and getLeaderboard therefore
 * need that value to be non-null, or requireNotNull throws. The current stage is chosen using
 * server time, not the device clock.
 */
package app.marathon2

import app.core2.ServerTimeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import app.profile.UserProfileManager
import app.startup.isMarked
import app.status.StatusViewModel
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.MarathonLeaderboardItem
import com.mimenex.trading.data.types.marathon.MarathonStageProgress
import com.mimenex.trading.data.types.marathon.requireCurrentStage
import com.mimenex.trading.data.types.marathon.requireSprints
import com.mimenex.trading.modules.marathon.MarathonRepository

class MarathonViewModel(
    private val statusUseCase: StatusViewModel,
    private val profileRepository: UserProfileManager,
    private val marathonRepository: MarathonRepository,
    private val serverTimeProvider: ServerTimeProvider,
) {
    val events = marathonRepository.eventFlow

    /**
     * Drops nulls and consecutive equal values, so collectors only see an emission when progress
     * differs from the previous one.
     */
    private val stageProgress: Flow<MarathonStageProgress> =
        marathonRepository.stageProgressFlow
        .filterNotNull()
        .distinctUntilChanged()


    fun getStageProgress(): Flow<MarathonStageProgress> {
        return stageProgress
    }

    /**
     * Both the user status and the passport profile are required before the fetch starts; the
     * status is passed as its name string.
     */
    suspend fun syncStageProgress() {
        marathonRepository.fetchEventForRegion(
            status = statusUseCase.requireUserStatus().name,
            regCountryIso = profileRepository.requirePassportProfile().registrationCountryIso,
        )
    }

    suspend fun selectStage(eventId: String, stageId: String) {
        marathonRepository.updateStageProgress(eventId, stageId)
    }

    /**
     * Re-syncs only when the logs fetched from the repository are marked; otherwise nothing else
     * happens.
     */
    suspend fun watchStageUpdates() {
        if (marathonRepository
            .fetchLogs()
            .isMarked()) {

            syncStageProgress()
        }
    }

    fun getUserIdText(): String {
        return profileRepository.getUserId().toString()
    }

    suspend fun fetchEvent(eventId: String) {
        marathonRepository.selectEvent(eventId)
    }

    fun getCurrentStage(): MarathonEvent.Stage {
        // The event must be non-null here; the sprint and current-stage lookups are then made
        // against the server clock.
        return requireNotNull(getCurrentEvent()).requireSprints().requireCurrentStage(
            currentTimeMs = serverTimeProvider.getServerTimeMs(),
        )
    }

    /**
     * The event id and the stage id both come from the repository's event at the moment of the
     * call.
     */
    suspend fun getLeaderboard(top: Int, around: Int): List<MarathonLeaderboardItem> {
        return marathonRepository.getLeaderboard(
            eventId = requireNotNull(getCurrentEvent()).id,
            stageId = getCurrentStage().id,
            top = top,
            around = around,
        )
    }
    fun getCurrentEvent(): MarathonEvent? {
        return marathonRepository.marathonEvent
    }

    fun selectEvent(id: String) {
        // Assigns only when the id differs, so selecting the same id again leaves
        // lastSeenMarathonId untouched.
        if (marathonRepository.lastSeenMarathonId != id) {
            marathonRepository.lastSeenMarathonId = id
        }
    }
}

/*
 * Builds marathon screen state from a MarathonEvent in two steps. map picks the current and next
 * stage at server time into a MarathonState, and buildViewState turns that state into a
 * MarathonUiState through the injected mappers. Each private extension reads server time again, so
 * one view state can combine decisions taken at slightly different instants. The require-prefixed
 * extensions are used without null checks here, and formatScore and formatTimer only delegate.
 */
package app.marathon

import app.core2.ServerTimeProvider
import app.datetime.CountdownFormatter
import app.marathon.ui.MarathonPrize
import app.marathon.ui.MarathonPrizes
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.getActualStage
import com.mimenex.trading.data.types.marathon.getFutureStage
import app.store.Result2
import com.mimenex.trading.data.types.marathon.isFinalType
import com.mimenex.trading.data.types.marathon.isFinished
import com.mimenex.trading.data.types.marathon.isNotFinished
import com.mimenex.trading.data.types.marathon.isParticipated
import com.mimenex.trading.data.types.marathon.isStarted
import com.mimenex.trading.data.types.marathon.requireCurrentStage
import com.mimenex.trading.data.types.marathon.requireFinalStage
import com.mimenex.trading.data.types.marathon.requireSprints
import com.mimenex.trading.data.types.marathon.sortedStages

class MarathonStateFactory(
    private val serverTimeProvider: ServerTimeProvider,
    private val timerFormatter: CountdownFormatter,
    private val marathonHeaderMapper: MarathonHeaderMapper,
    private val sprintListMapper: MarathonStagesMapper,
    private val marathonPrizesMapper: MarathonPrizeFormatter,
    private val marathonGrandPrizesMapper: MarathonGrandPrizesMapper,
    private val marathonScoreFormatter: MarathonScoreFormatter,
    private val marathonNameMapper: MarathonNameMapper
) {
    /** The loaded state of [marathonEvent]: its current and next stage at server time. */
    fun map(marathonEvent: MarathonEvent): Result2<MarathonState> {
        val mechanic = marathonEvent.requireSprints()
        // Server time is read once so that currentStage and futureStage are chosen against the
        // same instant.
        val now = serverTimeProvider.getServerTimeMs()
        // Every loading and animation flag starts false in a freshly mapped state.
        return Result2.Success(
            MarathonState(
                marathonEvent = marathonEvent,
                currentStage = mechanic.requireCurrentStage(now),
                futureStage = mechanic.getFutureStage(now),
                isLoading = false,
                isRegisterLoading = false,
                isJoinAnimationVisible = false
            )
        )
    }

    fun formatScore(score: Long): String {
        return marathonScoreFormatter.formatScore(score)
    }

    fun formatTimer(timeMs: Long): String {
        return timerFormatter.formatCountdown(timeMs)
    }

    fun buildViewState(
        state: MarathonState
    ): MarathonUiState {
        val mechanic =
            state.marathonEvent.requireSprints()
        // Every field except the passed-through flags is recomputed from the event on each call.
        return MarathonUiState(
            isLoading = state.isLoading,
            marathonHeaderVO = marathonHeaderMapper.toHeaderVO(state.marathonEvent),
            bannerState = mechanic.buildFinalStageStatus(),
            buttonState = state.marathonEvent.buildJoinButtonState(state.isRegisterLoading),
            sprintListVO = sprintListMapper.buildStagesState(state.marathonEvent),
            userScore = mechanic.getCurrentScore(),
            isLeaderboardVisible = mechanic.isCurrentStageParticipating(),
            marathonGrandPrizeVOs = mechanic.buildGrandPrizes(),
            marathonPrizesVO = mechanic.buildCurrentSprint(),
            isJoinAnimationVisible = state.isJoinAnimationVisible
        )
    }

    /**
     * Score of the stage active now, or null when no stage is actual or it has no progress.
     */
    private fun MarathonEvent.Mechanic.getCurrentScore(): Long? {
        return getActualStage(serverTimeProvider.getServerTimeMs())
            ?.progress
            ?.score
    }

    private fun MarathonEvent.Mechanic.isCurrentStageParticipating(): Boolean {
        val serverMs = serverTimeProvider.getServerTimeMs()
        // True only once the current stage has started and the user participates in it, and this
        // controls leaderboard visibility.
        return requireCurrentStage(serverMs).run {
            isStarted(serverMs) &&
                isParticipated()
        }
    }

    private fun MarathonEvent.Mechanic.buildGrandPrizes(): List<MarathonPrize>? {
        val finalStage = requireFinalStage()
        val serverMs = serverTimeProvider.getServerTimeMs()
        // Grand prizes are built only while the final stage has not started. From its start on,
        // this returns null.
        return takeIf {
            !finalStage.isStarted(serverMs)
        }
            ?.let {
                marathonGrandPrizesMapper.buildGrandPrizes()
            }
    }

    private fun MarathonEvent.Mechanic.buildCurrentSprint(): MarathonPrizes {
        // The stage name goes through MarathonNameMapper, and each prize is formatted in its
        // original order.
        val stage = requireCurrentStage(serverTimeProvider.getServerTimeMs())
        return MarathonPrizes(
            sprintName = marathonNameMapper.toDisplayName(
                stage.name
            ),
            prizes = stage
                .prizes.map {
                    marathonPrizesMapper.formatPrize(it)
                }
        )
    }

    private fun MarathonEvent.Mechanic.buildFinalStageStatus(): MarathonUiState.MarathonBannerState? {
        val serverMs = serverTimeProvider.getServerTimeMs()
        val finalStage = requireFinalStage()
        val actualStage = getActualStage(serverMs)
        // Order matters: a finished final wins over the invitation, so a finalist gets
        // MARATHON_ENDED once it is over. INVITED_TO_FINAL requires final participation while
        // getActualStage finds no stage at this instant.
        return when {
            finalStage.isFinished(serverMs) -> MarathonUiState.MarathonBannerState.MARATHON_ENDED
            finalStage.isParticipated() && actualStage == null -> MarathonUiState.MarathonBannerState.INVITED_TO_FINAL
            else -> null
        }
    }

    private fun MarathonEvent.buildJoinButtonState(
        isLoading: Boolean
    ): MarathonUiState.MarathonButtonState? {
        val stages =
            requireSprints()
        // This is the last non-final stage in sortedStages order. last() throws
        // NoSuchElementException if every stage is of final type.
        val lastStage =
            stages.sortedStages()
                .filterNot {
                    it.isFinalType()
                }.last()
        // Joining is offered only to unregistered users while registration is open and that last
        // non-final stage has not finished.
        val joinAvailable =
            isRegistrationAvailable &&
                registeredAt == null &&
                lastStage.isNotFinished(serverTimeProvider.getServerTimeMs())
        // Loading is checked first, so LOADING shows during a registration request even when
        // joining is no longer available.
        return when {
            isLoading -> MarathonUiState.MarathonButtonState.LOADING
            joinAvailable -> MarathonUiState.MarathonButtonState.JOIN
            else -> null
        }
    }
}

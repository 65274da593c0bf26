/*
 * Maps a MarathonEvent into header view data: the current stage's landscape and portrait images, a
 * join label, and an optional countdown to the next stage. toHeaderVO reads server time, takes the
 * event's sprints and finds the last non-final sprint and the final stage. From these and the
 * registration time it derives the join state. It then passes the sprints and that state to
 * createStageCountdown, which reads server time again on its own.
 */
package app.marathon

import app.core2.ServerTimeProvider
import app.marathon.ui.MarathonHeaderVO
import app.marathon.ui.MarathonTimerVO
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.getActualStage
import com.mimenex.trading.data.types.marathon.getFutureStage
import com.mimenex.trading.data.types.marathon.isFinalType
import com.mimenex.trading.data.types.marathon.isFinished
import com.mimenex.trading.data.types.marathon.isNotFinished
import com.mimenex.trading.data.types.marathon.isNotParticipated
import com.mimenex.trading.data.types.marathon.requireCurrentStage
import com.mimenex.trading.data.types.marathon.requireFinalStage
import com.mimenex.trading.data.types.marathon.requireSprints
import com.mimenex.trading.data.types.marathon.sortedStages

class MarathonHeaderMapper(
    private val serverTimeProvider: ServerTimeProvider,
    private val marathonImageMapper: MarathonImageUrls,
    private val marathonNameMapper: MarathonNameMapper,
) {
    /**
     * Returns a timer only when the state is JOINED, no stage is active at now, and a future stage
     * exists. Example: a joined user between two sprints gets the next stage's display name and
     * its start time in milliseconds. Any null join state or NOT_JOINED gives null.
     */
    private fun createStageCountdown(
        mechanic: MarathonEvent.Mechanic,
        joinState: MarathonHeaderVO.JoinState?,
    ): MarathonTimerVO? {
        // This timestamp is taken separately from the one in toHeaderVO, so the two can differ
        // slightly.
        val now = serverTimeProvider.getServerTimeMs()

        val actualStage = mechanic.getActualStage(now)
        val futureStage = mechanic.getFutureStage(now)
        // The countdown to the next stage is only shown while no stage is running
        val timerStage = if (actualStage == null) futureStage else null

        return timerStage?.let {
            when (joinState) {
                MarathonHeaderVO.JoinState.JOINED -> MarathonTimerVO(
                    nextStageName = marathonNameMapper.toDisplayName(it.name),
                    nextStageStartMs = it.startAt.time,
                )
                else -> null
            }
        }
    }

    fun toHeaderVO(marathonEvent: MarathonEvent): MarathonHeaderVO {
        val now = serverTimeProvider.getServerTimeMs()
        val sprints = marathonEvent.requireSprints()

        // last() throws if the sprints have no stage that is not of final type.
        val lastSprint = sprints.sortedStages().filterNot { it.isFinalType() }.last()
        val finalSprint = sprints.requireFinalStage()

        // Branch order matters. A finished last sprint without final participation hides the label
        // even for a registered user. Otherwise registration gives JOINED. An unregistered user
        // gets NOT_JOINED only while the last sprint is still running.
        val joinState = when {
            // Marathon finished
            lastSprint.isFinished(now) && finalSprint.isNotParticipated() -> null
            marathonEvent.registeredAt != null -> MarathonHeaderVO.JoinState.JOINED
            // Marathon NOT finished
            lastSprint.isNotFinished(now) -> MarathonHeaderVO.JoinState.NOT_JOINED
            else -> null
        }

        // When the current stage has no image, both image URLs are null.
        val actualStage = sprints.requireCurrentStage(now)
        return MarathonHeaderVO(
            landscapeImageUrl = actualStage.image?.let { marathonImageMapper.landscapeUrl(it) },
            portraitImageUrl = actualStage.image?.let { marathonImageMapper.portraitUrl(it) },
            labelState = joinState,
            timerVO = createStageCountdown(
                mechanic = sprints,
                joinState = joinState,
            ),
        )
    }
}

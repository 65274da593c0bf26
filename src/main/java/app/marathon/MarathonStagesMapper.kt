/*
 * Turns a marathon event's sprint stages into a selectable stage list for the UI, or null once the
 * final stage has finished. buildStagesState reads server time once and passes that same value to
 * every per-stage helper, so all stages are judged against one instant. Each stage gets a phase
 * label from buildStageStatus and a status from buildStageState, which uses buildResultState for
 * finished stages.
 */
package app.marathon

import app.core2.ServerTimeProvider
import app.datetime.DateFormatter
import app.marathon.ui.SprintListVO
import app.marathon.ui.SprintVO
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.marathon.getTimeProgress
import com.mimenex.trading.data.types.marathon.getUserPrize
import com.mimenex.trading.data.types.marathon.isActual
import com.mimenex.trading.data.types.marathon.isDollars
import com.mimenex.trading.data.types.marathon.isFinalType
import com.mimenex.trading.data.types.marathon.isFinished
import com.mimenex.trading.data.types.marathon.isNotParticipated
import com.mimenex.trading.data.types.marathon.isParticipated
import com.mimenex.trading.data.types.marathon.requireCurrentStage
import com.mimenex.trading.data.types.marathon.requireFinalStage
import com.mimenex.trading.data.types.marathon.requireSprints
import com.mimenex.trading.data.types.marathon.sortedStages

class MarathonStagesMapper(
    private val serverTimeProvider: ServerTimeProvider,
    private val dateFormatter: DateFormatter,
    private val marathonNameMapper: MarathonNameMapper,
    private val marathonPrizesMapper: MarathonPrizeFormatter
) {
    /**
     * A stage with progress counts as participated: its prize text is formatted without suffix,
     * and the medal shows only for dollar prizes. A stage without progress is Missed.
     */
    private fun buildResultState(stage: MarathonEvent.Stage): SprintVO.Status =
        stage.progress?.let {
            val prize = stage.getUserPrize()

            SprintVO.Status.Participated(
                place = it.place.toString(),
                prize = prize?.let { marathonPrizesMapper.formatPrizeValue(it) },
                isMedalVisible = prize?.isDollars() == true
            )
        } ?: SprintVO.Status.Missed

    /**
     * Order matters: a finished stage always shows results first. An unjoined final stage becomes
     * NotAvailable only after the last regular stage has finished. Anything else shows time
     * progress with long-form start and finish dates.
     */
    private fun buildStageState(
        stage: MarathonEvent.Stage,
        currentTimeMs: Long,
        lastNotFinalStage: MarathonEvent.Stage
    ): SprintVO.Status =
        if (stage.isFinished(currentTimeMs)) {
            buildResultState(stage)
        } else if (stage.isFinalType() && lastNotFinalStage.isFinished(currentTimeMs) && stage.isNotParticipated()) {
            SprintVO.Status.NotAvailable
        } else {
            SprintVO.Status.Actual(
                progress = stage.getTimeProgress(currentTimeMs),
                startDate = dateFormatter.formatDateTimeLong(stage.startAt),
                finishDate = dateFormatter.formatDateTimeLong(stage.finishAt),
            )
        }

    /**
     * Returns null, meaning no label, for any stage that is neither finished nor both actual and
     * participated.
     */
    private fun buildStageStatus(stage: MarathonEvent.Stage, currentTimeMs: Long): SprintVO.Phase? =
        if (stage.isFinished(currentTimeMs)) {
            SprintVO.Phase.OVER
        } else if (stage.isActual(currentTimeMs) && stage.isParticipated()) {
            SprintVO.Phase.ACTIVE
        } else {
            null
        }

    fun buildStagesState(marathonEvent: MarathonEvent): SprintListVO? = with(marathonEvent) {
        val currentTime = serverTimeProvider.serverTimeMs
        val sprints = requireSprints()
        val sortedStages = sprints.sortedStages()
        val currentStage = sprints.requireCurrentStage(currentTime)
        val finalStage = sprints.requireFinalStage()

        return if (finalStage.isFinished(currentTime)) {
            // No stage list once the final stage has finished
            return null
        } else {
            // Assumes at least one non-final stage exists; otherwise last() throws
            // NoSuchElementException.
            val lastNotFinalStage = sortedStages.filter { !it.isFinalType() }.last()

            SprintListVO(
                sprintVOs = sortedStages.map {
                    SprintVO(
                        isFinal = it.isFinalType(),
                        name = marathonNameMapper.toDisplayName(it.name),
                        label = buildStageStatus(it, currentTime),
                        status = buildStageState(it, currentTime, lastNotFinalStage)
                    )
                },
                initiallySelectedIndex = sortedStages.indexOf(currentStage)
            )
        }
    }
}

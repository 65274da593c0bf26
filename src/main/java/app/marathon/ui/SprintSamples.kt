package app.marathon.ui

import app.marathon.ui.SprintVO as SprintVo

object SprintSamples {

    private val activeSprint: SprintVo = SprintVo(
        isFinal = true,
        name = "Very Big Party With Very Long Name",
        label = SprintVo.Phase.ACTIVE,
        status = SprintVo.Status.Actual(0.33f, "May 12", "Jun 16"),
    )

    private val overSprint: SprintVo = SprintVo(
        isFinal = false,
        name = "Party",
        label = SprintVo.Phase.OVER,
        status = SprintVo.Status.Participated(
            place = "13",
            prize = "RFT $300",
            isMedalVisible = true,
        )
    )

    /**
     * Copies of overSprint keep its name and isFinal; only the label changes, plus phase in
     * timerSprint.
     */
    private val buttonSprint: SprintVo = overSprint.copy(
        status = SprintVo.Status.Missed,
    )

    private val timerSprint: SprintVo = overSprint.copy(
        label = null,
        status = SprintVo.Status.NotAvailable,
    )

    /**
     * List order sets the indexes, so sprintListVO's index 0 selects activeSprint.
     */
    val sprints = listOf(activeSprint, overSprint, buttonSprint, timerSprint)

    val sprintListVO = SprintListVO(sprints, 0)
}

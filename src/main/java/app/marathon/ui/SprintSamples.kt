/*
 * Fixed sample sprints covering Actual, Participated, Missed and NotAvailable statuses, exposed as
 * a list and as a SprintListVO.
 */
package app.marathon.ui

import app.marathon.ui.SprintVO

object SprintSamples {

    private val activeSprint: SprintVO = SprintVO(
        isFinal = true,
        name = "Very Big Party With Very Long Name",
        label = SprintVO.Phase.ACTIVE,
        status = SprintVO.Status.Actual(0.33f, "May 12", "Jun 16"),
    )

    private val overSprint: SprintVO = SprintVO(
        isFinal = false,
        name = "Party",
        label = SprintVO.Phase.OVER,
        status = SprintVO.Status.Participated(
            place = "13",
            prize = "RFT $300",
            isMedalVisible = true,
        )
    )

    /**
     * Copies overSprint, keeping its name, OVER label and non-final flag.
     */
    private val buttonSprint: SprintVO = overSprint.copy(
        status = SprintVO.Status.Missed,
    )

    /**
     * Sets the label to null, so this sample has no phase.
     */
    private val timerSprint: SprintVO = overSprint.copy(
        label = null,
        status = SprintVO.Status.NotAvailable,
    )

    val sprints = listOf(activeSprint, overSprint, buttonSprint, timerSprint)

    /**
     * Index 0 selects activeSprint, the first entry in sprints.
     */
    val sprintListVO = SprintListVO(sprints, 0)
}

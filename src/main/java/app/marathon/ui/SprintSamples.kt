package app.marathon.ui

object SprintSamples {

    private val activeSprint: SprintVo = SprintVo(
        isFinal = true,
        name = "Very Big Party With Very Long Name",
        phase = SprintVo.Phase.ACTIVE,
        label = SprintVo.Status2.Actual(0.33f, "May 12", "Jun 16"),
    )

    private val overSprint: SprintVo = SprintVo(
        isFinal = false,
        name = "Party",
        phase = SprintVo.Phase.OVER,
        label = SprintVo.Status2.Participated(
            currencyVolume = "13",
            currencyAmount = "RFT $300",
            isProfitable = true,
        )
    )

    /**
     * Copies of overSprint keep its name and isFinal; only the label changes, plus phase in
     * timerSprint.
     */
    private val buttonSprint: SprintVo = overSprint.copy(
        label = SprintVo.Status2.Missed,
    )

    private val timerSprint: SprintVo = overSprint.copy(
        phase = null,
        label = SprintVo.Status2.NotAvailable,
    )

    /**
     * List order sets the indexes, so sprintListVO's index 0 selects activeSprint.
     */
    val sprints = listOf(activeSprint, overSprint, buttonSprint, timerSprint)

    val sprintListVO = SprintListVO(sprints, 0)
}

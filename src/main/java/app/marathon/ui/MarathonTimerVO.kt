package app.marathon.ui

/**
 * The header's countdown to the next marathon stage (party week): its display name and its start
 * on server time.
 */
data class MarathonTimerVO(
    val nextStageName: String,
    val nextStageStartMs: Long,
)

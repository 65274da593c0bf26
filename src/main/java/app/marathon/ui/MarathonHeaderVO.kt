/*
 * Holds header image URLs, join label and optional timer; all fields nullable.
 */
package app.marathon.ui

data class MarathonHeaderVO(
    val landscapeImageUrl: String?,
    val portraitImageUrl: String?,
    val labelState: JoinState?,
    val timerVO: MarathonTimerVO?,
) {
    enum class JoinState { JOINED, NOT_JOINED }
}

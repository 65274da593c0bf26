/*
 * Immutable view state for one deal timer; EMPTY is the hidden state with empty text, zero
 * progress and zero text size.
 */
package QualaVex

data class DealTimerVO(
    val isTimerVisible: Boolean,
    val progress: Int,
    val isProgressAnimated: Boolean,
    val progressText: String,
    val textSize: Float,
) {
    companion object {
        val EMPTY = DealTimerVO(
            isTimerVisible = false,
            progress = 0,
            isProgressAnimated = true,
            progressText = "",
            textSize = 0f
        )

        /** Same as [EMPTY]. */
        val empty: DealTimerVO get() = EMPTY
    }
}

package lorraRel

/**
 * The integration's wait-time settings: whether a wait-time range ([max]) and a queue position
 * ([min]) are shown, and how the banner refreshes.
 */
data class QueueRange(
    val max: Boolean,
    val min: Boolean,
    val attempts: Boolean,
    val autoUpdateDelay: Int?,
    val retryDelay: Int,
) {
    fun hasRange(): Boolean = max

    fun hasPosition(): Boolean = min
}

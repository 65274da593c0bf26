package lorraRel

/**
 * True only if a range or position is expected and values of an expected kind are given.
 */
fun QueueRange.isValidQueueRange(
    lower: Long?,
    upper: Long?,
    queuePos: Int?,
    lowestQueuePos: Int?
): Boolean {
    // One non-null value counts as given.
    val boundsNull = lower == null && upper == null
    val queueNull = queuePos == null && lowestQueuePos == null
    return when {
        // Neither a range nor a position is expected.
        !hasRange() && !hasPosition() -> false
        // Only a range is expected but no bounds are given.
        hasRange() && boundsNull && !hasPosition() -> false
        // Only a position is expected but no positions are given.
        hasPosition() && queueNull && !hasRange() -> false
        // No queue position nor bounds.
        boundsNull && queueNull -> false
        else -> true
    }
}

fun QueueRange.hasAnyPosition(): Boolean = hasRange() || hasPosition()

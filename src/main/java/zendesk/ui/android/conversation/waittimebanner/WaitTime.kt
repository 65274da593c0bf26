package zendesk.ui.android.conversation.waittimebanner

/** An expected wait, in the largest unit that fits: an upper bound only, an exact value, or a range. */
internal sealed class WaitTime {
    data class Days(val days: Int) : WaitTime()
    data class ExactDays(val days: Int) : WaitTime()
    data class RangeDays(val lower: Int, val upper: Int) : WaitTime()
    data class Hours(val hours: Int) : WaitTime()
    data class ExactHours(val hours: Int) : WaitTime()
    data class RangeHours(val lower: Int, val upper: Int) : WaitTime()
    data class Minutes(val minutes: Int) : WaitTime()
    data class ExactMinutes(val minutes: Int) : WaitTime()
    data class RangeMinutes(val lower: Int, val upper: Int) : WaitTime()

    /** Exactly one minute. */
    class SingleMinute : WaitTime() {
        override fun equals(other: Any?): Boolean = other is SingleMinute
        override fun hashCode(): Int = javaClass.hashCode()
    }

    /** Under a minute. */
    class Minute : WaitTime() {
        override fun equals(other: Any?): Boolean = other is Minute
        override fun hashCode(): Int = javaClass.hashCode()
    }
}

/*
 * Holds a lower and an upper Long bound as one pair that compares by value.
 */
package waittime.banner

data class ResponseTime(
    val lower: Long,
    val upper: Long
)

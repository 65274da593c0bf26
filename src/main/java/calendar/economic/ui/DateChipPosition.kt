/*
 * Holds a chip's offset and height, both defaulting to zero.
 */
package calendar.economic.ui

data class DateChipPosition(
    val offset: Int = 0,
    val height: Int = 0
)

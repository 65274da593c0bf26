/*
 * Holds the rating currently chosen in the rate-app widget.
 */
package rateapp.widget

data class RateAppWidgetState(
    val rating: Int
)
